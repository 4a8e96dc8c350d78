/*
 * Provides the one navigation action out of the exchange dialog, which returns to the rooms screen
 * without arguments.
 */
package com.bridatia.claw.feature.exchange

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.bridatia.claw.R

class ExchangePrizeDialogFragmentDirections private constructor() {
  companion object {
    fun actionExchangeReturnToRooms(): NavDirections = ActionOnlyNavDirections(R.id.action_exchange_return_to_rooms)
  }
}
