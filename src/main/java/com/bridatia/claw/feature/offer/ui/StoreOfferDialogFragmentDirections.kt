/*
 * Builds navigation requests for leaving the special-offer dialog. Each companion factory wraps
 * its arguments in a private data class that pairs a fixed action ID with a Bundle filled under
 * the keys the destination reads. Callers pass the returned NavDirections to a NavController,
 * which reads that ID and those arguments.
 */
package com.bridatia.claw.feature.offer.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bridatia.claw.R

class StoreOfferDialogFragmentDirections private constructor() {
  private data class ActionSpecialOfferToConfirmDialog(
    val offerTs: Long
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_special_offer_to_confirm_dialog

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putLong("offer_ts", this.offerTs)
        return result
      }
  }

  private data class ActionSpecialOfferReplaceWithCoinsReceivedDialog(
    val coins: Long,
    val returnToRooms: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_special_offer_replace_with_coins_received_dialog

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putLong("coins", this.coins)
        // returnToRooms defaults to false but is always written, so the destination finds the key
        // even when callers leave it out.
        result.putBoolean("return_to_rooms", this.returnToRooms)
        return result
      }
  }

  companion object {
    public fun actionSpecialOfferToConfirmDialog(offerTs: Long): NavDirections =
        ActionSpecialOfferToConfirmDialog(offerTs)

    public fun actionSpecialOfferReplaceWithCoinsReceivedDialog(
      coins: Long,
      returnToRooms: Boolean = false,
    ): NavDirections = ActionSpecialOfferReplaceWithCoinsReceivedDialog(coins, returnToRooms)
  }
}
