/*
 * Builds the Navigation component NavDirections for each action that leaves the profile screen.
 * Callers go through the companion's factory functions, because the outer constructor and the
 * argument-carrying action classes are private. Actions without arguments are returned as
 * ActionOnlyNavDirections. The others are data classes that copy their fields into a Bundle under
 * fixed string keys whenever arguments is read, and each key is the name the destination gets that
 * value under.
 */
package com.bridatia.claw.feature.profile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bridatia.claw.R

class ProfileFragmentDirections private constructor() {
  /**
   * As a data class it gets equals and hashCode over newbieWinFlow, so two directions built with
   * the same flag compare equal.
   */
  private data class ActionProfileToGoodies(
    val newbieWinFlow: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_profile_to_goodies

    /**
     * The getter makes a new Bundle on every read, so changing one returned Bundle does not affect
     * later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("newbie_win_flow", this.newbieWinFlow)
        return result
      }
  }

  /**
   * The defaults here match the factory's defaults, but the factory always passes all seven
   * values, so callers get the factory's defaults.
   */
  private data class ActionProfileToCoinDialog(
    val prizeId: String?,
    val prizePosition: Int,
    val newbieTitle: Boolean = false,
    val from: String,
    val canShowSpecialOffer: Boolean = true,
    val returnToRooms: Boolean = false,
    val newbieWinFlow: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_profile_to_coin_dialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // prizeId may be null, and putString still writes the "prize_id" key, so the key is
        // present either way.
        result.putString("prize_id", this.prizeId)
        result.putInt("prize_position", this.prizePosition)
        result.putBoolean("newbie_title", this.newbieTitle)
        result.putString("from", this.from)
        result.putBoolean("can_show_special_offer", this.canShowSpecialOffer)
        result.putBoolean("return_to_rooms", this.returnToRooms)
        result.putBoolean("newbie_win_flow", this.newbieWinFlow)
        return result
      }
  }

  private data class ActionProfileToEmailRewardDialog(
    val fromProfile: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_profile_to_email_reward_dialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromProfile", this.fromProfile)
        return result
      }
  }

  private data class ActionProfileToLinkRewardDialog(
    val refId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_profile_to_link_reward_dialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("refId", this.refId)
        return result
      }
  }

  private data class ActionProfileToDailyBonusDialog(
    val bonus: Int,
    val chest: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_profile_to_daily_bonus_dialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("bonus", this.bonus)
        result.putInt("chest", this.chest)
        return result
      }
  }

  companion object {
    /**
     * There are no arguments, so only the action id is carried and the arguments Bundle is empty.
     */
    public fun actionProfileToProfileDataDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_to_profile_data_dialog)

    public fun actionProfileToSupportDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_to_support_dialog)

    public fun actionProfileToHistoryDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_to_history_dialog)

    public fun actionProfileToGoodies(newbieWinFlow: Boolean): NavDirections =
        ActionProfileToGoodies(newbieWinFlow)

    /**
     * Named arguments let callers skip the defaulted flags; for example,
     * actionProfileToCoinDialog(null, 0, from = "x", newbieWinFlow = false) gives newbieTitle
     * false, canShowSpecialOffer true and returnToRooms false.
     */
    public fun actionProfileToCoinDialog(
      prizeId: String?,
      prizePosition: Int,
      newbieTitle: Boolean = false,
      from: String,
      canShowSpecialOffer: Boolean = true,
      returnToRooms: Boolean = false,
      newbieWinFlow: Boolean
    ): NavDirections = ActionProfileToCoinDialog(prizeId, prizePosition,
        newbieTitle, from, canShowSpecialOffer, returnToRooms, newbieWinFlow)

    public fun actionProfileToEmailRewardDialog(fromProfile: Boolean): NavDirections =
        ActionProfileToEmailRewardDialog(fromProfile)

    public fun actionProfileToLinkRewardDialog(refId: String): NavDirections =
        ActionProfileToLinkRewardDialog(refId)

    /**
     * bonus and chest go into the Bundle unchanged as ints under the keys "bonus" and "chest".
     */
    public fun actionProfileToDailyBonusDialog(bonus: Int, chest: Int): NavDirections =
        ActionProfileToDailyBonusDialog(bonus, chest)
  }
}
