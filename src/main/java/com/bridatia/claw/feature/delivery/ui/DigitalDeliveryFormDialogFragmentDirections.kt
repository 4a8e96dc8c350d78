/*
 * Builds the navigation action to the order success dialog, carrying only the newbie flag and not
 * the prize id.
 */
package com.bridatia.claw.feature.delivery.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bridatia.claw.R

/**
 * With a private constructor, the companion function is the only way to obtain the action.
 */
class DigitalDeliveryFormDialogFragmentDirections private constructor() {
    companion object {
        fun actionDigitalDeliveryToOrderSuccessDialog(newbiePrizeClaimFlow: Boolean):
                NavDirections =
            ActionDigitalDeliveryToOrderSuccessDialog(newbiePrizeClaimFlow)
    }

    private data class ActionDigitalDeliveryToOrderSuccessDialog(
        val newbiePrizeClaimFlow: Boolean
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_digital_delivery_to_order_success_dialog

        override fun getArguments(): Bundle {
                val result = Bundle()
                // This uses the same key string as DigitalDeliveryFormDialogFragmentArgs.
                result.putBoolean("newbie_prize_claim_flow", this.newbiePrizeClaimFlow)
                return result
            }
    }
}
