/*
 * Builds the navigation action from the delivery form dialog to the order success dialog, carrying
 * the newbie-win flag under "newbie_win_flow". The outer class has a private constructor, and the
 * action class is private, so callers can only get the action through the companion factory.
 */
package com.bridatia.claw.feature.delivery

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bridatia.claw.R

public class DeliveryFormDialogFragmentDirections private constructor() {
    private data class ActionDeliveryToOrderSuccessDialog(
         public val newbieWinFlow: Boolean
     ) : NavDirections {
        public override val actionId: Int
            get() = R.id.action_delivery_to_order_success_dialog

        @Suppress("CanBeVal", "LocalVariableName")
        public override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments.
                val __result = Bundle()
                __result.putBoolean("newbie_win_flow", this.newbieWinFlow)
                return __result
            }
    }

    public companion object {
        public fun actionDeliveryToOrderSuccessDialog(newbieWinFlow: Boolean): NavDirections =
            ActionDeliveryToOrderSuccessDialog(newbieWinFlow)
    }
}
