/*
 * Builds the NavDirections objects for the four navigation actions that leave the delivery options
 * dialog, each pairing an action ID from R.id with a Bundle of named arguments. Callers use only
 * the companion factory functions, which return the private data classes typed as NavDirections.
 * The navigation component then reads getActionId and getArguments to perform the move. The
 * snake_case key strings are the contract with whatever reads these arguments, so they must stay
 * in step with it. No state is shared between calls, because each factory builds a fresh immutable
 * value.
 */
package com.bridatia.claw.feature.delivery.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bridatia.claw.R

/**
 * The private constructor means no instance is ever made; the class only groups the companion
 * factories.
 */
@Suppress("unused")
class DeliveryOptionsDialogFragmentDirections private constructor() {

    /**
     * Carries the arguments for the move to the VIP club dialog. fromExpireTimer and
     * newbiePrizeClaimFlow default to false, and as a data class, two values with equal fields
     * compare equal.
     */
    private data class ActionDeliveryOptionsToVipClubDialog(
        val prizeId: String,
        val imageUrl: String?,
        val expireTime: Long,
        val fromExpireTimer: Boolean = false,
        val newbiePrizeClaimFlow: Boolean = false,
        val isDigitalPrize: Boolean,
        val exchangeValue: Long,
        val fastDelivery: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_delivery_options_to_vip_club_dialog

        override fun getArguments(): Bundle {
            // A new Bundle is built on every call, so a caller that changes it does not affect
            // this value or later calls.
            val result = Bundle()
            result.putString("prize_id", this.prizeId)
            // Bundle.putString accepts null, so a null imageUrl leaves the image_url key present
            // with a null value rather than absent.
            result.putString("image_url", this.imageUrl)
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
     * Carries the arguments for the move to the delivery dialog. Unlike the VIP action, it has no
     * expiry time or digital flag, and every field is required.
     */
    private data class ReplaceDeliveryOptionsWithDeliveryDialog(
        val prizeId: String,
        val imageUrl: String?,
        val exchangeValue: Long,
        val fastDelivery: Boolean,
        val newbiePrizeClaimFlow: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.replace_delivery_options_with_delivery_dialog

        override fun getArguments(): Bundle {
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
     * Carries the arguments for the move to the digital delivery dialog: only the prize id and the
     * newbie flag.
     */
    private data class ReplaceDeliveryOptionsWithDigitalDeliveryDialog(
        val prizeId: String,
        val newbiePrizeClaimFlow: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.replace_delivery_options_with_digital_delivery_dialog

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("prize_id", this.prizeId)
            result.putBoolean("newbie_prize_claim_flow", this.newbiePrizeClaimFlow)
            return result
        }
    }

    /**
     * Carries the arguments for the move to the coins dialog. Every field except from and isVip
     * has a default. For example, with only from and isVip = true, the Bundle holds prize_id null,
     * prize_position -1, exchange_value -1, image_url null and every other boolean false.
     */
    private data class ActionDeliveryOptionsToCoinsDialog(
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
        val isVip: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_delivery_options_to_coins_dialog

        override fun getArguments(): Bundle {
            val result = Bundle()
            // prizeId may be null, which is stored as a null string under prize_id.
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
         * The defaults mirror the data class. Because the required isDigitalPrize follows the
         * defaulted parameters, a call that omits them must name the later arguments.
         */
        fun actionDeliveryOptionsToVipClubDialog(
            prizeId: String,
            imageUrl: String?,
            expireTime: Long,
            fromExpireTimer: Boolean = false,
            newbiePrizeClaimFlow: Boolean = false,
            isDigitalPrize: Boolean,
            exchangeValue: Long,
            fastDelivery: Boolean
        ): NavDirections = ActionDeliveryOptionsToVipClubDialog(prizeId, imageUrl, expireTime,
        fromExpireTimer, newbiePrizeClaimFlow, isDigitalPrize, exchangeValue, fastDelivery)

        fun replaceDeliveryOptionsWithDeliveryDialog(
            prizeId: String,
            imageUrl: String?,
            exchangeValue: Long,
            fastDelivery: Boolean,
            newbiePrizeClaimFlow: Boolean
        ): NavDirections = ReplaceDeliveryOptionsWithDeliveryDialog(prizeId, imageUrl, exchangeValue,
        fastDelivery, newbiePrizeClaimFlow)

        /**
         * Returns the private class typed only as NavDirections, so callers cannot read its fields
         * back.
         */
        fun replaceDeliveryOptionsWithDigitalDeliveryDialog(prizeId: String, newbiePrizeClaimFlow: Boolean):
                NavDirections = ReplaceDeliveryOptionsWithDigitalDeliveryDialog(prizeId, newbiePrizeClaimFlow)

        /**
         * from and isVip are required and sit among defaulted parameters, so a call such as
         * actionDeliveryOptionsToCoinsDialog(from = "x", isVip = false) must name them to skip the
         * defaults.
         */
        fun actionDeliveryOptionsToCoinsDialog(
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
            isVip: Boolean
        ): NavDirections = ActionDeliveryOptionsToCoinsDialog(prizeId, prizePosition,
        newbieTitle, from, returnToRooms, newbiePrizeClaimFlow, isDigitalPrize, imageUrl,
        exchangeValue, fastDelivery, isVip)
    }
}
