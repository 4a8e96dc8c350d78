/*
 * Carries the single required Boolean argument of the order-success dialog and converts it to and
 * from a Bundle under the key newbie_prize_claim_flow.
 */
package com.bridatia.claw.feature.delivery.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrderSuccessDialogFragmentArgs(
    val newbiePrizeClaimFlow: Boolean,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("newbie_prize_claim_flow", this.newbiePrizeClaimFlow)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderSuccessDialogFragmentArgs {
            bundle.classLoader = OrderSuccessDialogFragmentArgs::class.java.classLoader
            val __newbiePrizeClaimFlow : Boolean
            // The argument has no default, so a bundle without the key throws
            // IllegalArgumentException instead of reading as false.
            if (bundle.containsKey("newbie_prize_claim_flow")) {
                __newbiePrizeClaimFlow = bundle.getBoolean("newbie_prize_claim_flow")
            } else {
                throw IllegalArgumentException("Required argument \"newbie_prize_claim_flow\" is missing and does not have an android:defaultValue")
            }
            return OrderSuccessDialogFragmentArgs(__newbiePrizeClaimFlow)
        }
    }
}
