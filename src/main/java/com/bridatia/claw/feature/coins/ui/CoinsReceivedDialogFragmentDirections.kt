/*
 * Supplies a single navigation action, built from the action_coins_return_to_room_list id, that
 * carries no arguments.
 */
package com.bridatia.claw.feature.coins.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bridatia.claw.R

class CoinsReceivedDialogFragmentDirections private constructor() {
  companion object {
    fun actionCoinsReturnToRoomList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_coins_return_to_room_list)
  }
}
