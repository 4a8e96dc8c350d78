/*
 * Holds this dialog's two navigation arguments and converts them to and from a Bundle. toBundle
 * and fromBundle use the same keys, "prize_id" and "newbie_prize_claim_flow", so a round trip
 * gives back equal values.
 */
package com.bridatia.claw.feature.delivery.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class DigitalDeliveryFormDialogFragmentArgs(
    val prizeId: String,
    val newbiePrizeClaimFlow: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("prize_id", this.prizeId)
        result.putBoolean("newbie_prize_claim_flow", this.newbiePrizeClaimFlow)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DigitalDeliveryFormDialogFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = DigitalDeliveryFormDialogFragmentArgs::class.java.classLoader
            val __prizeId : String?
            if (bundle.containsKey("prize_id")) {
                __prizeId = bundle.getString("prize_id")
                // A key that is present but holds null is rejected just like a missing one.
                if (__prizeId == null) {
                    throw IllegalArgumentException("Argument \"prize_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"prize_id\" is missing and does not have an android:defaultValue")
            }
            val __newbiePrizeClaimFlow : Boolean
            // The flag has no default, so a bundle without this key throws instead of reading
            // false.
            if (bundle.containsKey("newbie_prize_claim_flow")) {
                __newbiePrizeClaimFlow = bundle.getBoolean("newbie_prize_claim_flow")
            } else {
                throw IllegalArgumentException("Required argument \"newbie_prize_claim_flow\" is missing and does not have an android:defaultValue")
            }
            return DigitalDeliveryFormDialogFragmentArgs(__prizeId, __newbiePrizeClaimFlow)
        }
    }
}
