/*
 * Builds the navigation directions for the special offer dialog's two outgoing actions. Each
 * companion function wraps its arguments in a private data class. That class's actionId names the
 * navigation action, and its arguments Bundle carries the values under fixed string keys. The
 * private constructor leaves the companion functions as the only entry points.
 */
package com.bridatia.claw.feature.special_offer

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bridatia.claw.R

class SpecialOfferDialogFragmentDirections private constructor() {
  private data class ActionSpecialOfferToConfirmDialog(
    val eventTypeFirst: Boolean
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_special_offer_to_confirm_dialog

    /**
     * Built anew on every read, so each caller gets its own Bundle; the key strings are what the
     * receiving screen looks the values up by.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("event_type_first", this.eventTypeFirst)
        return result
      }
  }

  private data class ActionSpecialOfferReplaceWithCoinsReceivedDialog(
    val coins: Long,
    val canShowSpecialOffer: Boolean,
    val prizeId: String?,
    val returnToRooms: Boolean,
    val newbieWinFlow: Boolean
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_special_offer_replace_with_coins_received_dialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("coins", this.coins)
        result.putBoolean("can_show_special_offer", this.canShowSpecialOffer)
        // A null prizeId is stored as a null entry under this key.
        result.putString("prize_id", this.prizeId)
        result.putBoolean("return_to_rooms", this.returnToRooms)
        result.putBoolean("newbie_win_flow", this.newbieWinFlow)
        return result
      }
  }

  companion object {
    fun actionSpecialOfferToConfirmDialog(eventTypeFirst: Boolean): NavDirections =
        ActionSpecialOfferToConfirmDialog(eventTypeFirst)

    fun
        actionSpecialOfferReplaceWithCoinsReceivedDialog(
        coins: Long,
        canShowSpecialOffer: Boolean,
        prizeId: String?,
        returnToRooms: Boolean,
        newbieWinFlow: Boolean
    ): NavDirections = ActionSpecialOfferReplaceWithCoinsReceivedDialog(
      coins,
      canShowSpecialOffer,
      prizeId,
      returnToRooms,
      newbieWinFlow
    )
  }
}
