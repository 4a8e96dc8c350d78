/*
 * Builds the two argument-free navigation actions out of the order-success dialog, one back to
 * rooms and one back to the goodies dialog, by wrapping their action IDs in
 * ActionOnlyNavDirections.
 */
package com.bridatia.claw.feature.delivery.ui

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
