/*
 * Carries the dialog's one required Long argument. It writes the value to a Bundle and reads it
 * back under the key "shopifyId".
 */
package com.bridatia.claw.feature.tracking

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrderTrackingDialogFragmentArgs(
    val shopifyId: Long
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("shopifyId", this.shopifyId)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderTrackingDialogFragmentArgs {
            bundle.classLoader = OrderTrackingDialogFragmentArgs::class.java.classLoader
            // A missing key fails fast instead of letting getLong silently return 0.
            if (!bundle.containsKey("shopifyId")) {
                throw IllegalArgumentException("Required argument \"shopifyId\" is missing and does not have an android:defaultValue")
            }
            return OrderTrackingDialogFragmentArgs(bundle.getLong("shopifyId"))
        }
    }
}
