/*
 * Builds the navigation directions for leaving the coins-received dialog. Each companion factory
 * returns either an argument-free ActionOnlyNavDirections or a private data class that pairs a
 * destination action id with a Bundle built from its constructor values. The Bundle keys are the
 * names the receiving destination reads its arguments by.
 */
package com.bridatia.claw.feature.coins

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bridatia.claw.R

/**
 * The private constructor means the class is never instantiated, so callers reach the directions
 * only through the companion factories.
 */
class CoinsReceivedDialogFragmentDirections private constructor() {
  private data class ActionCoinPurchaseSuccessToSpecialOfferDialog(
    public val offerId: String,
    public val eventTypeFirst: Boolean,
    public val prizeId: String?,
    public val prizePosition: Int,
    public val returnToRooms: Boolean
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_coin_purchase_success_to_special_offer_dialog

    /**
     * A new Bundle is built on every call, so callers cannot change the stored arguments through
     * it.
     */
    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("offer_id", this.offerId)
      result.putBoolean("event_type_first", this.eventTypeFirst)
      // prizeId may be null; putString stores the key with a null value rather than omitting it.
      result.putString("prize_id", this.prizeId)
      result.putInt("prize_position", this.prizePosition)
      result.putBoolean("return_to_rooms", this.returnToRooms)
      return result
    }
  }

  private data class ReplaceCoinPurchaseSuccessWithDeliveryDialog(
    public val prizeId: String,
    public val newbieWinFlow: Boolean
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.replace_coin_purchase_success_with_delivery_dialog

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("prize_id", this.prizeId)
      result.putBoolean("newbie_win_flow", this.newbieWinFlow)
      return result
    }
  }

  public companion object {
    /**
     * Carries only the action id, so the destination receives no arguments.
     */
    public fun actionCoinsReturnToRoomList(): NavDirections = ActionOnlyNavDirections(R.id.action_coins_return_to_room_list)

    public fun actionCoinPurchaseSuccessToSpecialOfferDialog(
      offerId: String,
      eventTypeFirst: Boolean,
      prizeId: String?,
      prizePosition: Int,
      returnToRooms: Boolean
    ): NavDirections = ActionCoinPurchaseSuccessToSpecialOfferDialog(offerId, eventTypeFirst, prizeId, prizePosition, returnToRooms)

    public fun replaceCoinPurchaseSuccessWithDeliveryDialog(prizeId: String, newbieWinFlow: Boolean): NavDirections = ReplaceCoinPurchaseSuccessWithDeliveryDialog(prizeId, newbieWinFlow)
  }
}
