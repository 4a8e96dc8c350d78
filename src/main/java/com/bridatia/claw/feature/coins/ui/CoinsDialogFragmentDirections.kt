/*
 * Builds the navigation requests for the four routes out of the coins dialog. Each private data
 * class pairs one fixed action id with its typed values, and the companion functions are the only
 * way to create them, handing them back as plain NavDirections. The navigation controller reads
 * getActionId to pick the route and getArguments to pass the values on. The string keys must match
 * what the receiving side reads; for example, "coins" and "return_to_rooms" match
 * CoinsReceivedDialogFragmentArgs.fromBundle.
 */
package com.bridatia.claw.feature.coins.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bridatia.claw.R

/**
 * The private constructor stops anyone creating an instance, so callers use only the companion
 * functions.
 */
class CoinsDialogFragmentDirections private constructor() {
  private data class ActionCoinPurchaseToStoreOfferDialog(
    public val offerType: Int,
    public val prizeId: String?,
    public val prizePosition: Int,
    public val offerTs: Long
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_coin_purchase_to_store_offer_dialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
      // Each call builds a new Bundle. A null prizeId is still written, so the "prize_id" key is
      // present with a null value.
      val result = Bundle()
      result.putInt("offer_type", this.offerType)
      result.putString("prize_id", this.prizeId)
      result.putInt("prize_position", this.prizePosition)
      result.putLong("offer_ts", this.offerTs)
      return result
    }
  }

  /**
   * returnToRooms defaults to false, the same value fromBundle uses when "return_to_rooms" is
   * missing. Leaving it out here gives the same result on the receiving side as writing false.
   */
  private data class ActionReplaceWithCoinsPurchasedDialog(
    public val coins: Long,
    public val returnToRooms: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_replace_with_coins_purchased_dialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("coins", this.coins)
      result.putBoolean("return_to_rooms", this.returnToRooms)
      return result
    }
  }

  /**
   * Here prizeId cannot be null, unlike in the store offer route, and only imageUrl may be null.
   */
  private data class ReplaceCoinsWithDeliveryDialog(
    public val prizeId: String,
    public val imageUrl: String?,
    public val exchangeValue: Long,
    public val fastDelivery: Boolean,
    public val newbiePrizeClaimFlow: Boolean
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.replace_coins_with_delivery_dialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("prize_id", this.prizeId)
      result.putString("image_url", this.imageUrl)
      result.putLong("exchange_value", this.exchangeValue)
      result.putBoolean("fast_delivery", this.fastDelivery)
      result.putBoolean("newbie_prize_claim_flow", this.newbiePrizeClaimFlow)
      return result
    }
  }

  /**
   * Sends only the prize id and the newbie flag. It shares the "prize_id" and
   * "newbie_prize_claim_flow" keys with the physical delivery route.
   */
  private data class ReplaceCoinsWithDigitalDeliveryDialog(
    public val prizeId: String,
    public val newbiePrizeClaimFlow: Boolean
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.replace_coins_with_digital_delivery_dialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("prize_id", this.prizeId)
      result.putBoolean("newbie_prize_claim_flow", this.newbiePrizeClaimFlow)
      return result
    }
  }

  public companion object {
    public fun actionCoinPurchaseToStoreOfferDialog(
      offerType: Int,
      prizeId: String?,
      prizePosition: Int,
      offerTs: Long
    ): NavDirections = ActionCoinPurchaseToStoreOfferDialog(offerType, prizeId, prizePosition,
        offerTs)

    /**
     * Because of the default, actionReplaceWithCoinsPurchasedDialog(500) and
     * actionReplaceWithCoinsPurchasedDialog(500, false) produce equal requests.
     */
    public fun actionReplaceWithCoinsPurchasedDialog(coins: Long, returnToRooms: Boolean = false):
            NavDirections = ActionReplaceWithCoinsPurchasedDialog(coins, returnToRooms)

    public fun replaceCoinsWithDeliveryDialog(
      prizeId: String,
      imageUrl: String?,
      exchangeValue: Long,
      fastDelivery: Boolean,
      newbiePrizeClaimFlow: Boolean
    ): NavDirections = ReplaceCoinsWithDeliveryDialog(prizeId, imageUrl, exchangeValue,
        fastDelivery, newbiePrizeClaimFlow)

    public fun replaceCoinsWithDigitalDeliveryDialog(prizeId: String,
        newbiePrizeClaimFlow: Boolean): NavDirections =
        ReplaceCoinsWithDigitalDeliveryDialog(prizeId, newbiePrizeClaimFlow)
  }
}
