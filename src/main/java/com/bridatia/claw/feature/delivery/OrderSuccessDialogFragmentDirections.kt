/*
 * Wraps the success dialog's two navigation action ids as NavDirections with no arguments. The
 * private constructor leaves the companion factories as the only way to get them.
 */
package com.bridatia.claw.feature.delivery

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bridatia.claw.R

class OrderSuccessDialogFragmentDirections private constructor() {
    companion object {
        fun actionOrderSuccessReturnToRooms(): NavDirections =
            ActionOnlyNavDirections(R.id.action_order_success_return_to_rooms)

        fun actionOrderSuccessReturnToGoodiesDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_order_success_return_to_goodies_dialog)
    }
}
