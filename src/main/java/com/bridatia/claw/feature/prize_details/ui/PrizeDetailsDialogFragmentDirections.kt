/*
 * Builds NavDirections values for two navigation actions that leave the prize details dialog: one
 * goes to a claw room and one goes to a coin dialog. Callers use the companion factory functions,
 * which wrap the arguments in private data classes. The navigator then reads the action id and the
 * Bundle those classes build. The Bundle keys are the contract with the receiving destinations, so
 * renaming a key here without changing the reader breaks argument delivery.
 */
package com.bridatia.claw.feature.prize_details.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bridatia.claw.R

/**
 * The private constructor means this class is never instantiated; only its companion functions are
 * used.
 */
class PrizeDetailsDialogFragmentDirections private constructor() {
  private data class ReplacePrizeDetailsWithClawRoom(
    val prizeId: String,
    val price: Long,
    val difficulty: String,
    val position: Int,
    val imageUrl: String?,
    val categoryId: String?,
    val categoryArcId: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.replace_prize_details_with_claw_room

    /**
     * Builds a fresh Bundle on each call. A null imageUrl, categoryId or categoryArcId is stored
     * as a null string entry rather than left out.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("prize_id", this.prizeId)
        result.putLong("price", this.price)
        result.putString("difficulty", this.difficulty)
        result.putInt("position", this.position)
        result.putString("image_url", this.imageUrl)
        result.putString("category_id", this.categoryId)
        result.putString("category_arc_id", this.categoryArcId)
        return result
      }
  }

  /**
   * Only from and isVip have no default and must be passed; every other argument falls back to the
   * value listed here.
   */
  private data class ActionPrizeDetailsToCoinDialog(
    val prizeId: String? = null,
    val prizePosition: Int = -1,
    val newbieTitle: Boolean = false,
    val from: String,
    val returnToRooms: Boolean = false,
    val newbiePrizeClaimFlow: Boolean = false,
    val isDigitalPrize: Boolean = false,
    val imageUrl: String? = null,
    val exchangeValue: Long = -1L,
    val fastDelivery: Boolean = false,
    val isVip: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_prize_details_to_coin_dialog

    /**
     * Every field is written, defaults included, so the receiver always finds all eleven keys. For
     * example, a call given only from and isVip still yields prize_position = -1 and
     * exchange_value = -1.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("prize_id", this.prizeId)
        result.putInt("prize_position", this.prizePosition)
        result.putBoolean("newbie_title", this.newbieTitle)
        result.putString("from", this.from)
        result.putBoolean("return_to_rooms", this.returnToRooms)
        result.putBoolean("newbie_prize_claim_flow", this.newbiePrizeClaimFlow)
        result.putBoolean("is_digital_prize", this.isDigitalPrize)
        result.putString("image_url", this.imageUrl)
        result.putLong("exchange_value", this.exchangeValue)
        result.putBoolean("fast_delivery", this.fastDelivery)
        result.putBoolean("is_vip", this.isVip)
        return result
      }
  }

  companion object {
    /**
     * Returns the result typed as NavDirections, which keeps the private data class hidden from
     * callers.
     */
    fun replacePrizeDetailsWithClawRoom(
      prizeId: String,
      price: Long,
      difficulty: String,
      position: Int,
      imageUrl: String?,
      categoryId: String?,
      categoryArcId: String?
    ): NavDirections = ReplacePrizeDetailsWithClawRoom(prizeId, price, difficulty, position,
        imageUrl, categoryId, categoryArcId)

    /**
     * The required from parameter sits between defaulted ones, so callers must use named arguments
     * to skip the defaults before it.
     */
    fun actionPrizeDetailsToCoinDialog(
      prizeId: String? = null,
      prizePosition: Int = -1,
      newbieTitle: Boolean = false,
      from: String,
      returnToRooms: Boolean = false,
      newbiePrizeClaimFlow: Boolean = false,
      isDigitalPrize: Boolean = false,
      imageUrl: String? = null,
      exchangeValue: Long = -1L,
      fastDelivery: Boolean = false,
      isVip: Boolean
    ): NavDirections = ActionPrizeDetailsToCoinDialog(prizeId, prizePosition, newbieTitle, from,
        returnToRooms, newbiePrizeClaimFlow, isDigitalPrize, imageUrl, exchangeValue,
        fastDelivery, isVip)
  }
}
