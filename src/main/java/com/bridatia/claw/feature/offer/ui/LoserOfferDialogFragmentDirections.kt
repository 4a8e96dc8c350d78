/*
 * Builds navigation directions from the loser offer dialog to the coins-received dialog, packing
 * the coin count and a return-to-rooms flag into the argument bundle.
 */
package com.bridatia.claw.feature.offer.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bridatia.claw.R

class LoserOfferDialogFragmentDirections private constructor() {
  private data class ActionLoserOfferReplaceWithCoinsReceivedDialog(
    public val coins: Long,
    public val returnToRooms: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_loser_offer_replace_with_coins_received_dialog

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // These keys must match the names the destination reads; the flag is always written, so it
        // arrives as false when the caller omits it.
        result.putLong("coins", this.coins)
        result.putBoolean("return_to_rooms", this.returnToRooms)
        return result
      }
  }

  public companion object {
    public fun actionLoserOfferReplaceWithCoinsReceivedDialog(coins: Long,
        returnToRooms: Boolean = false): NavDirections =
        ActionLoserOfferReplaceWithCoinsReceivedDialog(coins, returnToRooms)
  }
}
