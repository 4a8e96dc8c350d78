/*
 * Builds the navigation directions that leave the prize details dialog, either replacing it with a
 * claw room or opening a coin dialog. Each companion factory wraps its parameters in a private
 * data class implementing NavDirections. That class pairs a fixed action id with an arguments
 * Bundle under fixed string keys. Because the classes are private, callers only see the
 * NavDirections interface.
 */
package com.bridatia.claw.feature.prize_details

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.bridatia.claw.R

/**
 * The private constructor means no instances exist; all access goes through the companion
 * functions.
 */
class PrizeDetailsDialogFragmentDirections private constructor() {
  private data class ReplacePrizeDetailsWithClawRoom(
    public val prizeId: String,
    public val price: Long,
    public val position: Int,
    public val imageUrl: String?,
    public val isNewbieCategory: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.replace_prize_details_with_claw_room

    public override val arguments: Bundle
      @SuppressLint("SyntheticAccessor")
      get() {
        // A new Bundle is built on every read of arguments, so changes to one returned Bundle do
        // not reach later reads.
        val result = Bundle()
        result.putString("prize_id", this.prizeId)
        result.putLong("price", this.price)
        result.putInt("position", this.position)
        // imageUrl may be null, in which case the key is still stored, holding a null string.
        result.putString("image_url", this.imageUrl)
        result.putBoolean("is_newbie_category", this.isNewbieCategory)
        return result
      }
  }

  private data class ActionPrizeDetailsToCoinDialog(
    public val prizeId: String?,
    public val prizePosition: Int,
    public val newbieTitle: Boolean,
    public val `from`: String,
    public val canShowSpecialOffer: Boolean,
    public val returnToRooms: Boolean,
    public val newbieWinFlow: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_prize_details_to_coin_dialog

    public override val arguments: Bundle
      @SuppressLint("SyntheticAccessor")
      get() {
        val result = Bundle()
        // prizeId is nullable here, unlike in the claw room action, and is stored as a null string
        // when absent.
        result.putString("prize_id", this.prizeId)
        result.putInt("prize_position", this.prizePosition)
        result.putBoolean("newbie_title", this.newbieTitle)
        result.putString("from", this.`from`)
        result.putBoolean("can_show_special_offer", this.canShowSpecialOffer)
        result.putBoolean("return_to_rooms", this.returnToRooms)
        result.putBoolean("newbie_win_flow", this.newbieWinFlow)
        return result
      }
  }

  public companion object {
    public fun replacePrizeDetailsWithClawRoom(
      prizeId: String,
      price: Long,
      position: Int,
      imageUrl: String?,
      isNewbieCategory: Boolean
    ): NavDirections = ReplacePrizeDetailsWithClawRoom(prizeId, price, position, imageUrl,
        isNewbieCategory)

    /**
     * Only from and newbieWinFlow lack defaults, so callers skipping newbieTitle must name them:
     * (p, 3, from = "x", newbieWinFlow = false) gives newbieTitle false, canShowSpecialOffer true
     * and returnToRooms false.
     */
    public fun actionPrizeDetailsToCoinDialog(
      prizeId: String?,
      prizePosition: Int,
      newbieTitle: Boolean = false,
      from: String,
      canShowSpecialOffer: Boolean = true,
      returnToRooms: Boolean = false,
      newbieWinFlow: Boolean
    ): NavDirections = ActionPrizeDetailsToCoinDialog(prizeId, prizePosition, newbieTitle, from,
        canShowSpecialOffer, returnToRooms, newbieWinFlow)
  }
}
