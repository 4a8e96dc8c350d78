/*
 * Builds Android Navigation `NavDirections` objects for the destinations reachable from the rooms
 * list screen. Each private data class pairs one generated action id with a fixed set of
 * arguments. Its `getArguments` copies those arguments into a fresh `Bundle` under snake_case
 * keys, which the receiving destination has to read back with the same names and types. Callers
 * reach the classes only through the companion's factory functions, which return the
 * `NavDirections` interface, so the concrete types stay hidden. Because they are data classes, two
 * directions built from equal arguments compare equal.
 */
package com.bridatia.claw.feature.rooms.ui

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.bridatia.claw.R

/**
 * The private constructor means this outer class is never instantiated; it only groups the nested
 * action classes and the companion factories.
 */
class RoomsListFragmentDirections private constructor() {
  /**
   * `prizeId` and `difficulty` must be non-null, while `imageUrl`, `categoryId` and
   * `categoryArcId` may be null.
   */
  private data class ActionRoomsToClawRoom(
    public val prizeId: String,
    public val price: Long,
    public val difficulty: String,
    public val position: Int,
    public val imageUrl: String?,
    public val categoryId: String?,
    public val categoryArcId: String?
  ) : NavDirections {
    /**
     * The id comes from the generated `R` class, so it has to name an action defined in the
     * navigation resources for the navigation to resolve.
     */
    public override fun getActionId(): Int = R.id.action_rooms_to_claw_room

    /**
     * The suppression applies only to the lint `WrongConstant` check on this method; it does not
     * change what the bundle holds.
     */
    @SuppressLint("WrongConstant")
    public override fun getArguments(): Bundle {
        // A new `Bundle` is built on every call, so editing one returned bundle has no effect on
        // later calls.
        val result = Bundle()
        result.putString("prize_id", this.prizeId)
        result.putLong("price", this.price)
        result.putString("difficulty", this.difficulty)
        result.putInt("position", this.position)
        // A null `imageUrl` is stored under its key as null rather than the key being left out,
        // and the same holds for the two category ids below.
        result.putString("image_url", this.imageUrl)
        result.putString("category_id", this.categoryId)
        result.putString("category_arc_id", this.categoryArcId)
        return result
      }
  }

  /**
   * Only `openReferral` is carried, and it defaults to false.
   */
  private data class ActionRoomsToProfile(
    public val openReferral: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_rooms_to_profile

    @SuppressLint("WrongConstant")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // `putBoolean` always writes the key, so the receiver sees an explicit false even when the
        // default was used.
        result.putBoolean("open_referral", this.openReferral)
        return result
      }
  }

  /**
   * Only `from` and `isVip` lack defaults. The others fall back to null, false, -1 for
   * `prizePosition` or -1L for `exchangeValue`.
   */
  private data class ActionRoomsToCoinDialog(
    public val prizeId: String? = null,
    public val prizePosition: Int = -1,
    public val newbieTitle: Boolean = false,
    public val from: String,
    public val returnToRooms: Boolean = false,
    public val newbiePrizeClaimFlow: Boolean = false,
    public val isDigitalPrize: Boolean = false,
    public val imageUrl: String? = null,
    public val exchangeValue: Long = -1L,
    public val fastDelivery: Boolean = false,
    public val isVip: Boolean
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_rooms_to_coin_dialog

    @SuppressLint("WrongConstant")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Every field is written even when it holds its default, so with all defaults the bundle
        // carries `prize_id` null, `prize_position` -1 and `exchange_value` -1.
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

  /**
   * Every parameter is required here. Only `imageUrl` and the two category ids accept null.
   */
  private data class ActionRoomsToPrizeDetailsDialog(
    public val prizeId: String,
    public val position: Int,
    public val imageUrl: String?,
    public val userCanClawPrize: Boolean,
    public val categoryId: String?,
    public val categoryArcId: String?,
    public val isVip: Boolean
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_rooms_to_prize_details_dialog

    @SuppressLint("WrongConstant")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // `prize_id`, `position`, `image_url`, `category_id` and `category_arc_id` use the same
        // keys and types as in the claw room action.
        result.putString("prize_id", this.prizeId)
        result.putInt("position", this.position)
        result.putString("image_url", this.imageUrl)
        result.putBoolean("user_can_claw_prize", this.userCanClawPrize)
        result.putString("category_id", this.categoryId)
        result.putString("category_arc_id", this.categoryArcId)
        result.putBoolean("is_vip", this.isVip)
        return result
      }
  }

  /**
   * `coins` is a `Long` and is stored with `putLong`, so a reader must fetch it as a long under
   * the `coins` key.
   */
  private data class ActionRoomsToWelcomeCoinsDialog(
    public val coins: Long
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_rooms_to_welcome_coins_dialog

    @SuppressLint("WrongConstant")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putLong("coins", this.coins)
        return result
      }
  }

  /**
   * `bonus` and `chest` are both plain `Int`s and are passed through unchanged.
   */
  private data class ActionRoomsToDailyBonusDialog(
    public val bonus: Int,
    public val chest: Int
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_rooms_to_daily_bonus_dialog

    @SuppressLint("WrongConstant")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("bonus", this.bonus)
        result.putInt("chest", this.chest)
        return result
      }
  }

  /**
   * `fromExpireTimer` and `newbiePrizeClaimFlow` have defaults but come before required
   * parameters. To skip them, a caller has to name the later arguments.
   */
  private data class ActionRoomsToVipClubDialog(
    public val prizeId: String,
    public val imageUrl: String?,
    public val expireTime: Long,
    public val fromExpireTimer: Boolean = false,
    public val newbiePrizeClaimFlow: Boolean = false,
    public val isDigitalPrize: Boolean,
    public val exchangeValue: Long,
    public val fastDelivery: Boolean
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_rooms_to_vip_club_dialog

    @SuppressLint("WrongConstant")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("prize_id", this.prizeId)
        result.putString("image_url", this.imageUrl)
        // `expireTime` is written as a `Long`, the same type used for `exchange_value` below.
        result.putLong("expire_time", this.expireTime)
        result.putBoolean("from_expire_timer", this.fromExpireTimer)
        result.putBoolean("newbie_prize_claim_flow", this.newbiePrizeClaimFlow)
        result.putBoolean("is_digital_prize", this.isDigitalPrize)
        result.putLong("exchange_value", this.exchangeValue)
        result.putBoolean("fast_delivery", this.fastDelivery)
        return result
      }
  }

  /**
   * `email` defaults to null, and a null value is still written under the `email` key.
   */
  private data class ActionRoomsToSignInDialog(
    public val email: String? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_rooms_to_sign_in_dialog

    @SuppressLint("WrongConstant")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        return result
      }
  }

  /**
   * `offerType` is an `Int` copied as is, with no range check.
   */
  private data class ActionRoomsToSpecialOfferDialog(
    public val offerType: Int
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_rooms_to_special_offer_dialog

    @SuppressLint("WrongConstant")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("offer_type", this.offerType)
        return result
      }
  }

  /**
   * This action carries only the `newbie_prize_claim_flow` flag, which defaults to false.
   */
  private data class ActionRoomsToGoodiesDialog(
    public val newbiePrizeClaimFlow: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_rooms_to_goodies_dialog

    @SuppressLint("WrongConstant")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("newbie_prize_claim_flow", this.newbiePrizeClaimFlow)
        return result
      }
  }

  /**
   * Each factory mirrors its class constructor, with the same parameters and defaults. It returns
   * the `NavDirections` interface, so callers never touch the private types.
   */
  public companion object {
    /**
     * Arguments are forwarded by position in constructor order, so reordering the class parameters
     * without updating this call would mix up same-typed values such as the three nullable
     * strings.
     */
    public fun actionRoomsToClawRoom(
      prizeId: String,
      price: Long,
      difficulty: String,
      position: Int,
      imageUrl: String?,
      categoryId: String?,
      categoryArcId: String?
    ): NavDirections = ActionRoomsToClawRoom(prizeId, price, difficulty, position, imageUrl,
        categoryId, categoryArcId)

    /**
     * Calling with no argument gives a bundle whose `open_referral` is false.
     */
    public fun actionRoomsToProfile(openReferral: Boolean = false): NavDirections =
        ActionRoomsToProfile(openReferral)

    /**
     * For example, `actionRoomsToCoinDialog(from = "x", isVip = true)` yields `prize_id` null,
     * `prize_position` -1, `exchange_value` -1 and all the other flags false, apart from `is_vip`
     * true.
     */
    public fun actionRoomsToCoinDialog(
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
    ): NavDirections = ActionRoomsToCoinDialog(prizeId, prizePosition, newbieTitle, from,
        returnToRooms, newbiePrizeClaimFlow, isDigitalPrize, imageUrl, exchangeValue, fastDelivery,
        isVip)

    /**
     * Everything is forwarded by position, and no argument has a default.
     */
    public fun actionRoomsToPrizeDetailsDialog(
      prizeId: String,
      position: Int,
      imageUrl: String?,
      userCanClawPrize: Boolean,
      categoryId: String?,
      categoryArcId: String?,
      isVip: Boolean
    ): NavDirections = ActionRoomsToPrizeDetailsDialog(prizeId, position, imageUrl,
        userCanClawPrize, categoryId, categoryArcId, isVip)

    /**
     * This factory only wraps `coins` in the action object.
     */
    public fun actionRoomsToWelcomeCoinsDialog(coins: Long): NavDirections =
        ActionRoomsToWelcomeCoinsDialog(coins)

    /**
     * `bonus` and `chest` are both `Int`, so swapping them at the call site still compiles.
     */
    public fun actionRoomsToDailyBonusDialog(bonus: Int, chest: Int): NavDirections =
        ActionRoomsToDailyBonusDialog(bonus, chest)

    /**
     * Named arguments are needed when relying on the two defaulted flags, because
     * `isDigitalPrize`, `exchangeValue` and `fastDelivery` come after them with no defaults.
     */
    public fun actionRoomsToVipClubDialog(
      prizeId: String,
      imageUrl: String?,
      expireTime: Long,
      fromExpireTimer: Boolean = false,
      newbiePrizeClaimFlow: Boolean = false,
      isDigitalPrize: Boolean,
      exchangeValue: Long,
      fastDelivery: Boolean
    ): NavDirections = ActionRoomsToVipClubDialog(prizeId, imageUrl, expireTime, fromExpireTimer,
        newbiePrizeClaimFlow, isDigitalPrize, exchangeValue, fastDelivery)

    /**
     * Calling without `email` stores a null value under the `email` key.
     */
    public fun actionRoomsToSignInDialog(email: String? = null): NavDirections =
        ActionRoomsToSignInDialog(email)

    /**
     * The `offerType` value reaches the bundle exactly as passed in.
     */
    public fun actionRoomsToSpecialOfferDialog(offerType: Int): NavDirections =
        ActionRoomsToSpecialOfferDialog(offerType)

    /**
     * Calling with no argument writes false for `newbie_prize_claim_flow`.
     */
    public fun actionRoomsToGoodiesDialog(newbiePrizeClaimFlow: Boolean = false): NavDirections =
        ActionRoomsToGoodiesDialog(newbiePrizeClaimFlow)
  }
}
