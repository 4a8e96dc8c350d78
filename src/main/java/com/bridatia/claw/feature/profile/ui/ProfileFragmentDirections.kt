/*
 * Builds the NavDirections objects that carry navigation away from the profile screen to the
 * goodies screen and to the coin, link-reward, daily-bonus, sign-in, sign-up, profile-data,
 * support and history dialogs. Callers use only the companion factory functions. Routes that take
 * arguments wrap them in private data classes, and each class's getArguments packs its fields into
 * a Bundle under fixed string keys. Routes without arguments return ActionOnlyNavDirections, which
 * carries just the action id. The navigation graph resolves each R.id action, and each receiving
 * destination must read back the same key strings written here.
 */
package com.bridatia.claw.feature.profile.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bridatia.claw.R

/**
 * The private constructor blocks instances of the outer class, so it serves only as a namespace
 * for the companion factories and the nested direction types.
 */
class ProfileFragmentDirections private constructor() {
    private data class ActionProfileToGoodies(
        val newbiePrizeClaimFlow: Boolean = false,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_profile_to_goodies

        /**
         * Each call builds a fresh Bundle from the current field values, so no Bundle is shared
         * between navigations.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("newbie_prize_claim_flow", this.newbiePrizeClaimFlow)
                return result
            }
    }

    /**
     * The from and isVip fields have no defaults, so every caller must pass them. Every other
     * field falls back to its declared default, for example -1 for prizePosition and
     * exchangeValue.
     */
    private data class ActionProfileToCoinDialog(
        val prizeId: String? = null,
        val prizePosition: Int = -1,
        val newbieTitle: Boolean = false,
        val from: String,
        val returnToRooms: Boolean = false,
        val newbiePrizeClaimFlow: Boolean = false,
        val isDigitalPrize: Boolean = false,
        val imageUrl: String? = null,
        val exchangeValue: Long = -1,
        val fastDelivery: Boolean = false,
        val isVip: Boolean,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_profile_to_coin_dialog

        override fun getArguments(): Bundle {
                val result = Bundle()
                // A null prizeId is still written under the key, so the destination sees the key
                // present with a null value.
                result.putString("prize_id", this.prizeId)
                result.putInt("prize_position", this.prizePosition)
                result.putBoolean("newbie_title", this.newbieTitle)
                result.putString("from", this.from)
                result.putBoolean("return_to_rooms", this.returnToRooms)
                result.putBoolean("newbie_prize_claim_flow", this.newbiePrizeClaimFlow)
                result.putBoolean("is_digital_prize", this.isDigitalPrize)
                result.putString("image_url", this.imageUrl)
                // The key is written with putLong, so the destination must read it as a Long, not
                // an Int.
                result.putLong("exchange_value", this.exchangeValue)
                result.putBoolean("fast_delivery", this.fastDelivery)
                result.putBoolean("is_vip", this.isVip)
                return result
            }
    }

    private data class ActionProfileToLinkRewardDialog(
        val refId: String,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_profile_to_link_reward_dialog

        override fun getArguments(): Bundle {
                val result = Bundle()
                // This key is the camelCase string "refId", unlike the snake_case keys elsewhere
                // in this file, and the destination must read that exact spelling.
                result.putString("refId", this.refId)
                return result
            }
    }

    private data class ActionProfileToDailyBonusDialog(
        val bonus: Int,
        val chest: Int,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_profile_to_daily_bonus_dialog

        override fun getArguments(): Bundle {
                val result = Bundle()
                // Calling actionProfileToDailyBonusDialog(50, 2) yields a Bundle with bonus = 50
                // and chest = 2.
                result.putInt("bonus", this.bonus)
                result.putInt("chest", this.chest)
                return result
            }
    }

    private data class ActionProfileToSignInDialog(
        val email: String? = null,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_profile_to_sign_in_dialog

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("email", this.email)
                return result
            }
    }

    private data class ActionProfileToSignUpDialog(
        val email: String? = null,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_profile_to_sign_up_dialog

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("email", this.email)
                return result
            }
    }

    /**
     * Every factory is declared to return NavDirections, so callers never touch the private data
     * classes directly.
     */
    companion object {
        /**
         * This route passes no arguments; ActionOnlyNavDirections supplies only the action id.
         */
        fun actionProfileToProfileDataDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profile_to_profile_data_dialog)

        fun actionProfileToSupportDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profile_to_support_dialog)

        fun actionProfileToHistoryDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profile_to_history_dialog)

        fun actionProfileToGoodies(newbiePrizeClaimFlow: Boolean = false): NavDirections =
            ActionProfileToGoodies(newbiePrizeClaimFlow = newbiePrizeClaimFlow)

        /**
         * Defaulted parameters come before the required from and isVip, so callers usually pass
         * named arguments. For example, actionProfileToCoinDialog(from = "profile", isVip = true)
         * leaves prizeId and imageUrl null and prizePosition at -1.
         */
        fun actionProfileToCoinDialog(
            prizeId: String? = null,
            prizePosition: Int = -1,
            newbieTitle: Boolean = false,
            from: String,
            returnToRooms: Boolean = false,
            newbiePrizeClaimFlow: Boolean = false,
            isDigitalPrize: Boolean = false,
            imageUrl: String? = null,
            exchangeValue: Long = -1,
            fastDelivery: Boolean = false,
            isVip: Boolean,
        ): NavDirections =
            ActionProfileToCoinDialog(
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

        fun actionProfileToLinkRewardDialog(refId: String): NavDirections =
            ActionProfileToLinkRewardDialog(refId = refId)

        fun actionProfileToDailyBonusDialog(bonus: Int, chest: Int): NavDirections =
            ActionProfileToDailyBonusDialog(bonus = bonus, chest = chest)

        /**
         * The sign-in and sign-up routes both write their value under the key "email". Omitting
         * the value passes null under that key.
         */
        fun actionProfileToSignInDialog(email: String? = null): NavDirections =
            ActionProfileToSignInDialog(email = email)

        fun actionProfileToSignUpDialog(email: String? = null): NavDirections =
            ActionProfileToSignUpDialog(email = email)
    }
}
