/*
 * Packages the arguments for three navigations that leave the game screen, to a coin dialog, a win
 * dialog and a lose dialog, as NavDirections values. Callers go through the companion factory
 * functions, which wrap their parameters in a private data class. The navigation component then
 * reads getActionId to choose the action and getArguments to get a Bundle keyed by snake_case
 * names. The private constructor and private classes leave the factories as the only way in.
 */
package com.bridatia.claw.feature.claw.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bridatia.claw.R

public class GameFragmentDirections private constructor() {
  /**
   * Holds the coin dialog arguments; only from and isVip are required, and the defaults are null
   * for the strings, -1 for prizePosition and exchangeValue, and false for the flags. Being a data
   * class, two instances with the same values are equal.
   */
  private data class ActionGameToCoinDialog(
    public val prizeId: String? = null,
    public val prizePosition: Int = -1,
    public val newbieTitle: Boolean = false,
    public val `from`: String,
    public val returnToRooms: Boolean = false,
    public val newbiePrizeClaimFlow: Boolean = false,
    public val isDigitalPrize: Boolean = false,
    public val imageUrl: String? = null,
    public val exchangeValue: Long = -1L,
    public val fastDelivery: Boolean = false,
    public val isVip: Boolean,
  ) : NavDirections {
    /**
     * Points at the action in the navigation graph; the dialog shown is whatever that action
     * targets.
     */
    public override fun getActionId(): Int = R.id.action_game_to_coin_dialog

    @Suppress("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Every key is written even when it holds its default, so a null prizeId is stored as a
        // key with a null value rather than left out.
        result.putString("prize_id", this.prizeId)
        result.putInt("prize_position", this.prizePosition)
        result.putBoolean("newbie_title", this.newbieTitle)
        result.putString("from", this.from)
        result.putBoolean("return_to_rooms", this.returnToRooms)
        result.putBoolean("newbie_prize_claim_flow", this.newbiePrizeClaimFlow)
        result.putBoolean("is_digital_prize", this.isDigitalPrize)
        result.putString("image_url", this.imageUrl)
        // Stored as a Long, so it has to be read back with a Long getter; the default is written
        // as -1L.
        result.putLong("exchange_value", this.exchangeValue)
        result.putBoolean("fast_delivery", this.fastDelivery)
        result.putBoolean("is_vip", this.isVip)
        return result
      }
  }

  /**
   * Holds the win dialog arguments; every parameter is required, and prizeExpireAt is the only
   * nullable one.
   */
  private data class ActionGameToWinDialog(
    public val gameId: String,
    public val prizeId: String,
    public val prizePosition: Int,
    public val exchangeAmount: Int,
    public val imageUri: String,
    public val isVip: Boolean,
    public val experienceX: Int,
    public val experienceY: Int,
    public val level: Int,
    public val newProgress: Int,
    public val oldProgress: Int,
    public val progressMin: Int,
    public val progressMax: Int,
    public val levelBonus: Int,
    public val prizeExpireAt: String?,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_game_to_win_dialog

    @Suppress("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("game_id", this.gameId)
        result.putString("prize_id", this.prizeId)
        result.putInt("prize_position", this.prizePosition)
        result.putInt("exchange_amount", this.exchangeAmount)
        result.putString("image_uri", this.imageUri)
        result.putBoolean("is_vip", this.isVip)
        result.putInt("experience_x", this.experienceX)
        result.putInt("experience_y", this.experienceY)
        result.putInt("level", this.level)
        result.putInt("new_progress", this.newProgress)
        result.putInt("old_progress", this.oldProgress)
        result.putInt("progress_min", this.progressMin)
        result.putInt("progress_max", this.progressMax)
        result.putInt("level_bonus", this.levelBonus)
        // A null expiry is stored under the key as null.
        result.putString("prize_expire_at", this.prizeExpireAt)
        return result
      }
  }

  /**
   * Holds the single integer the lose dialog receives.
   */
  private data class ActionGameToLoseDialog(
    public val offerType: Int,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_game_to_lose_dialog

    @Suppress("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("offer_type", this.offerType)
        return result
      }
  }

  /**
   * The factories return the NavDirections interface, which hides the concrete class from callers.
   */
  public companion object {
    /**
     * For example, actionGameToCoinDialog(from = f, isVip = true) yields a Bundle with all eleven
     * keys, prize_position -1, exchange_value -1 and prize_id null.
     */
    public fun actionGameToCoinDialog(
      prizeId: String? = null,
      prizePosition: Int = -1,
      newbieTitle: Boolean = false,
      `from`: String,
      returnToRooms: Boolean = false,
      newbiePrizeClaimFlow: Boolean = false,
      isDigitalPrize: Boolean = false,
      imageUrl: String? = null,
      exchangeValue: Long = -1L,
      fastDelivery: Boolean = false,
      isVip: Boolean
    ): NavDirections = ActionGameToCoinDialog(
        prizeId = prizeId,
        prizePosition = prizePosition,
        newbieTitle = newbieTitle,
        from = from,
        returnToRooms = returnToRooms,
        newbiePrizeClaimFlow = newbiePrizeClaimFlow,
        isDigitalPrize = isDigitalPrize,
        imageUrl = imageUrl,
        exchangeValue = exchangeValue,
        fastDelivery = fastDelivery,
        isVip = isVip
      )

    /**
     * Ten parameters share the Int type, so swapping two of them in a positional call still
     * compiles; named arguments guard against that.
     */
    public fun actionGameToWinDialog(
      gameId: String,
      prizeId: String,
      prizePosition: Int,
      exchangeAmount: Int,
      imageUri: String,
      isVip: Boolean,
      experienceX: Int,
      experienceY: Int,
      level: Int,
      newProgress: Int,
      oldProgress: Int,
      progressMin: Int,
      progressMax: Int,
      levelBonus: Int,
      prizeExpireAt: String?,
    ): NavDirections = ActionGameToWinDialog(
        gameId = gameId,
        prizeId = prizeId,
        prizePosition = prizePosition,
        exchangeAmount = exchangeAmount,
        imageUri = imageUri,
        isVip = isVip,
        experienceX = experienceX,
        experienceY = experienceY,
        level = level,
        newProgress = newProgress,
        oldProgress = oldProgress,
        progressMin = progressMin,
        progressMax = progressMax,
        levelBonus = levelBonus,
        prizeExpireAt = prizeExpireAt
      )

    /**
     * Maps offerType straight to the offer_type key, with no range check.
     */
    public fun actionGameToLoseDialog(offerType: Int): NavDirections = ActionGameToLoseDialog(
        offerType = offerType
      )
  }
}
