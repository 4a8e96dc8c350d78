/*
 * Carries the one required integer, offerType, for the loser offer dialog and converts it to and
 * from a navigation Bundle under the key "offer_type".
 */
package com.bridatia.claw.feature.offer.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoserOfferDialogFragmentArgs(
    val offerType: Int
) : NavArgs {
    @Suppress("unchecked_cast", "DEPRECATION")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("offer_type", this.offerType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoserOfferDialogFragmentArgs {
            bundle.setClassLoader(LoserOfferDialogFragmentArgs::class.java.classLoader)
            val __offerType : Int
            // There is no default, so a Bundle without the key throws IllegalArgumentException;
            // toBundle always writes it, so a round trip succeeds.
            if (bundle.containsKey("offer_type")) {
                __offerType = bundle.getInt("offer_type")
            } else {
                throw IllegalArgumentException("Required argument \"offer_type\" is missing and does not have an android:defaultValue")
            }
            return LoserOfferDialogFragmentArgs(__offerType)
        }
    }
}
