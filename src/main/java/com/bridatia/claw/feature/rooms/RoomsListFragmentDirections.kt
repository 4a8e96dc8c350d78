/*
 * Builds the navigation directions for each action that leaves the rooms list screen, pairing a
 * fixed destination action id with a Bundle of arguments. Every private data class implements
 * NavDirections, and the companion factories are the only way to obtain one, since the classes are
 * private and the outer constructor is private too. A caller hands the returned NavDirections to a
 * NavController, which reads actionId and arguments. No state is shared between instances.
 */
package com.bridatia.claw.feature.rooms

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bridatia.claw.R

/**
 * The private constructor means this class is never instantiated; everything is reached through
 * the companion object.
 */
public class RoomsListFragmentDirections private constructor() {
    /**
     * Equality is by value, so two coin-dialog directions built with the same seven arguments
     * compare equal.
     */
    private data class ActionRoomsListToCoinDialog(
        public val prizeId: String?,
        public val prizePosition: Int,
        public val newbieTitle: Boolean = false,
        public val from: String,
        public val canShowSpecialOffer: Boolean = true,
        public val returnToRooms: Boolean = false,
        public val newbieWinFlow: Boolean
    ) : NavDirections {
        public override val actionId: Int = R.id.action_rooms_list_to_coin_dialog

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so changes to one returned
                // Bundle do not affect later reads.
                val result = Bundle()
                // The putString calls in this file accept null, so a null prizeId is stored as a
                // null entry under "prize_id" rather than being left out.
                result.putString("prize_id", this.prizeId)
                result.putInt("prize_position", this.prizePosition)
                // Defaulted values are written like any others, so the Bundle always has all seven
                // keys. For example, actionRoomsListToCoinDialog(null, 3, from = "rooms",
                // newbieWinFlow = false) yields prize_position 3, newbie_title false,
                // can_show_special_offer true and return_to_rooms false.
                result.putBoolean("newbie_title", this.newbieTitle)
                result.putString("from", this.from)
                result.putBoolean("can_show_special_offer", this.canShowSpecialOffer)
                result.putBoolean("return_to_rooms", this.returnToRooms)
                result.putBoolean("newbie_win_flow", this.newbieWinFlow)
                return result
            }
    }

    /**
     * Carries the same prize fields as the claw-room action plus userCanClawPrize, and here
     * prizeId is non-null.
     */
    private data class ActionRoomsListToPrizeDetailsDialog(
        public val prizeId: String,
        public val price: Long,
        public val position: Int,
        public val imageUrl: String?,
        public val userCanClawPrize: Boolean,
        public val isNewbieCategory: Boolean
    ) : NavDirections {
        public override val actionId: Int = R.id.action_rooms_list_to_prize_details_dialog

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("prize_id", this.prizeId)
                // Stored with putLong, so the value sits under "price" as a Long, not an Int.
                result.putLong("price", this.price)
                // This action uses the key "position", while the coin dialog uses "prize_position"
                // for its position value.
                result.putInt("position", this.position)
                result.putString("image_url", this.imageUrl)
                result.putBoolean("user_can_claw_prize", this.userCanClawPrize)
                result.putBoolean("is_newbie_category", this.isNewbieCategory)
                return result
            }
    }

    private data class ActionRoomsListToEmailRewardDialog(
        public val fromProfile: Boolean
    ) : NavDirections {
        public override val actionId: Int = R.id.action_rooms_list_to_email_reward_dialog

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // This key is camelCase, unlike the snake_case keys of the other actions, so a
                // rename must keep this exact spelling on both sides.
                result.putBoolean("fromProfile", this.fromProfile)
                return result
            }
    }

    private data class ActionRoomsListToWelcomeCoinsDialog(
        public val coins: Long
    ) : NavDirections {
        public override val actionId: Int = R.id.action_rooms_list_to_welcome_coins_dialog

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("coins", this.coins)
                return result
            }
    }

    /**
     * Both values go into the Bundle as Ints under "bonus" and "chest".
     */
    private data class ActionRoomsListToDailyBonusDialog(
        public val bonus: Int,
        public val chest: Int
    ) : NavDirections {
        public override val actionId: Int = R.id.action_rooms_list_to_daily_bonus_dialog

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("bonus", this.bonus)
                result.putInt("chest", this.chest)
                return result
            }
    }

    /**
     * The arguments match those of the prize-details action, apart from user_can_claw_prize, and
     * they are written under the same keys.
     */
    private data class ActionRoomListToClawRoom(
        public val prizeId: String,
        public val price: Long,
        public val position: Int,
        public val imageUrl: String?,
        public val isNewbieCategory: Boolean
    ) : NavDirections {
        public override val actionId: Int = R.id.action_room_list_to_claw_room

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("prize_id", this.prizeId)
                result.putLong("price", this.price)
                result.putInt("position", this.position)
                result.putString("image_url", this.imageUrl)
                result.putBoolean("is_newbie_category", this.isNewbieCategory)
                return result
            }
    }

    private data class ActionRoomListToProfile(
        public val openReferral: Boolean = false
    ) : NavDirections {
        public override val actionId: Int = R.id.action_room_list_to_profile

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("open_referral", this.openReferral)
                return result
            }
    }

    public companion object {
        /**
         * Each factory passes its parameters through in declaration order, and its defaults are
         * the same as those of the data class it builds.
         */
        public fun actionRoomsListToCoinDialog(
            prizeId: String?,
            prizePosition: Int,
            newbieTitle: Boolean = false,
            from: String,
            canShowSpecialOffer: Boolean = true,
            returnToRooms: Boolean = false,
            newbieWinFlow: Boolean
        ): NavDirections = ActionRoomsListToCoinDialog(prizeId, prizePosition, newbieTitle, from,
            canShowSpecialOffer, returnToRooms, newbieWinFlow)

        public fun actionRoomsListToPrizeDetailsDialog(
            prizeId: String,
            price: Long,
            position: Int,
            imageUrl: String?,
            userCanClawPrize: Boolean,
            isNewbieCategory: Boolean
        ): NavDirections = ActionRoomsListToPrizeDetailsDialog(prizeId, price, position, imageUrl,
            userCanClawPrize, isNewbieCategory)

        public fun actionRoomsListToEmailRewardDialog(fromProfile: Boolean): NavDirections =
                ActionRoomsListToEmailRewardDialog(fromProfile)

        public fun actionRoomsListToWelcomeCoinsDialog(coins: Long): NavDirections =
                ActionRoomsListToWelcomeCoinsDialog(coins)

        public fun actionRoomsListToDailyBonusDialog(bonus: Int, chest: Int): NavDirections =
                ActionRoomsListToDailyBonusDialog(bonus, chest)

        public fun actionRoomListToClawRoom(
            prizeId: String,
            price: Long,
            position: Int,
            imageUrl: String?,
            isNewbieCategory: Boolean
        ): NavDirections = ActionRoomListToClawRoom(prizeId, price, position, imageUrl,
            isNewbieCategory)

        /**
         * Called with no argument, this builds a direction whose Bundle holds open_referral =
         * false.
         */
        public fun actionRoomListToProfile(openReferral: Boolean = false): NavDirections =
                ActionRoomListToProfile(openReferral)
    }
}
