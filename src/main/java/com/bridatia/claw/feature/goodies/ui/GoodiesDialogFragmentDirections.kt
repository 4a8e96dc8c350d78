/*
 * Builds the navigation requests that lead from the goodies dialog to the tracking, delivery,
 * exchange, delivery-options and coins dialogs, and back to the room list. Callers use only the
 * companion factory functions, which return plain NavDirections. Behind each function sits a
 * private data class that holds the values and turns them into a Bundle only when the navigation
 * library calls getArguments. The string keys are the link to each destination, so renaming a key
 * here changes what the receiving dialog finds.
 */
package com.bridatia.claw.feature.goodies.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bridatia.claw.R

/**
 * The private constructor means nothing creates an instance; all access goes through the companion
 * object.
 */
class GoodiesDialogFragmentDirections private constructor() {
    /**
     * Carries the delivery speed flag and the order identifier for the tracking dialog; as a data
     * class, two instances with equal values compare equal.
     */
    private data class ActionGoodiesToTrackingDialog(
        val fastDelivery: Boolean,
        val shopifyId: Long
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_goodies_to_tracking_dialog

        /**
         * A new Bundle is built on every call, so changing a returned bundle has no effect on
         * later calls.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putBoolean("fast_delivery", this.fastDelivery)
            result.putLong("shopifyId", this.shopifyId)
            return result
        }
    }

    /**
     * Sends a single flag saying whether the digital prize's status counts as sent.
     */
    private data class ActionGoodiesToDigitalTrackingDialog(
        val statusIsSent: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_goodies_to_digital_tracking_dialog

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putBoolean("status_is_sent", this.statusIsSent)
            return result
        }
    }

    /**
     * Holds the values needed to open the physical delivery dialog for one prize.
     */
    private data class ActionGoodiesToDeliveryDialog(
        val prizeId: String,
        val imageUrl: String?,
        val exchangeValue: Long,
        val fastDelivery: Boolean,
        val newbiePrizeClaimFlow: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_goodies_to_delivery_dialog

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("prize_id", this.prizeId)
            // Bundle.putString accepts null, so a null imageUrl is still stored under "image_url"
            // as a null value rather than being left out.
            result.putString("image_url", this.imageUrl)
            result.putLong("exchange_value", this.exchangeValue)
            result.putBoolean("fast_delivery", this.fastDelivery)
            result.putBoolean("newbie_prize_claim_flow", this.newbiePrizeClaimFlow)
            return result
        }
    }

    /**
     * Same prize id and newbie-flow flag as the physical delivery route, but with no image, value
     * or delivery-speed data.
     */
    private data class ActionGoodiesToDeliveryDigitalDialog(
        val prizeId: String,
        val newbiePrizeClaimFlow: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_goodies_to_delivery_digital_dialog

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("prize_id", this.prizeId)
            result.putBoolean("newbie_prize_claim_flow", this.newbiePrizeClaimFlow)
            return result
        }
    }

    /**
     * The only route besides the coins dialog with a default; fastDelivery is false when the
     * caller leaves it out.
     */
    private data class ActionGoodiesToExchangeDialog(
        val prizeId: String,
        val imageUrl: String?,
        val exchangeValue: Long,
        val fastDelivery: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_goodies_to_exchange_dialog

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("prize_id", this.prizeId)
            result.putString("image_url", this.imageUrl)
            result.putLong("exchange_value", this.exchangeValue)
            result.putBoolean("fast_delivery", this.fastDelivery)
            return result
        }
    }

    /**
     * Has the most required values of any prize route, adding expire_time and is_digital_prize to
     * what the delivery dialog gets.
     */
    private data class ActionGoodiesToDeliveryOptionsDialog(
        val prizeId: String,
        val imageUrl: String?,
        val expireTime: Long,
        val exchangeValue: Long,
        val fastDelivery: Boolean,
        val isDigitalPrize: Boolean,
        val newbiePrizeClaimFlow: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_goodies_to_delivery_options_dialog

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("prize_id", this.prizeId)
            result.putString("image_url", this.imageUrl)
            result.putLong("expire_time", this.expireTime)
            result.putLong("exchange_value", this.exchangeValue)
            result.putBoolean("fast_delivery", this.fastDelivery)
            result.putBoolean("is_digital_prize", this.isDigitalPrize)
            result.putBoolean("newbie_prize_claim_flow", this.newbiePrizeClaimFlow)
            return result
        }
    }

    /**
     * Only from and isVip are required. Every other field has a default, and all eleven are
     * written to the bundle even when left at their defaults.
     */
    private data class ActionGoodiesToCoinsDialog(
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
        override fun getActionId(): Int = R.id.action_goodies_to_coins_dialog

        override fun getArguments(): Bundle {
            val result = Bundle()
            // A null prizeId is stored as a null value under "prize_id", the same way as image_url
            // below.
            result.putString("prize_id", this.prizeId)
            // With the defaults, the destination reads prize_position as -1 and exchange_value as
            // -1 rather than finding the keys missing.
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
         * ActionOnlyNavDirections carries only the action id and an empty argument bundle, so the
         * room-list route passes no data.
         */
        fun actionReturnToRoomList(): NavDirections = ActionOnlyNavDirections(R.id.action_return_to_room_list)

        /**
         * Each factory declares NavDirections as its return type, which keeps the private data
         * class hidden from callers.
         */
        fun actionGoodiesToTrackingDialog(fastDelivery: Boolean, shopifyId: Long): NavDirections =
            ActionGoodiesToTrackingDialog(fastDelivery, shopifyId)

        fun actionGoodiesToDigitalTrackingDialog(statusIsSent: Boolean): NavDirections =
            ActionGoodiesToDigitalTrackingDialog(statusIsSent)

        fun actionGoodiesToDeliveryDialog(
            prizeId: String,
            imageUrl: String?,
            exchangeValue: Long,
            fastDelivery: Boolean,
            newbiePrizeClaimFlow: Boolean
        ): NavDirections = ActionGoodiesToDeliveryDialog(
            prizeId,
            imageUrl,
            exchangeValue,
            fastDelivery,
            newbiePrizeClaimFlow
        )

        fun actionGoodiesToDeliveryDigitalDialog(prizeId: String, newbiePrizeClaimFlow: Boolean): NavDirections =
            ActionGoodiesToDeliveryDigitalDialog(prizeId, newbiePrizeClaimFlow)

        /**
         * Mirrors the default on ActionGoodiesToExchangeDialog, so leaving out fastDelivery gives
         * "fast_delivery" = false.
         */
        fun actionGoodiesToExchangeDialog(
            prizeId: String,
            imageUrl: String?,
            exchangeValue: Long,
            fastDelivery: Boolean = false
        ): NavDirections = ActionGoodiesToExchangeDialog(prizeId, imageUrl, exchangeValue, fastDelivery)

        /**
         * The parameter order matches the constructor exactly; expireTime and exchangeValue are
         * both Long, so swapping them in a positional call would still compile.
         */
        fun actionGoodiesToDeliveryOptionsDialog(
            prizeId: String,
            imageUrl: String?,
            expireTime: Long,
            exchangeValue: Long,
            fastDelivery: Boolean,
            isDigitalPrize: Boolean,
            newbiePrizeClaimFlow: Boolean
        ): NavDirections = ActionGoodiesToDeliveryOptionsDialog(
            prizeId,
            imageUrl,
            expireTime,
            exchangeValue,
            fastDelivery,
            isDigitalPrize,
            newbiePrizeClaimFlow
        )

        /**
         * Because the required from and isVip come after defaulted parameters, callers usually
         * name them. For example, actionGoodiesToCoinsDialog(from = source, isVip = true) yields
         * prize_id null, prize_position -1, exchange_value -1, image_url null and every other flag
         * false.
         */
        fun actionGoodiesToCoinsDialog(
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
        ): NavDirections = ActionGoodiesToCoinsDialog(
            prizeId,
            prizePosition,
            newbieTitle,
            from,
            returnToRooms,
            newbiePrizeClaimFlow,
            isDigitalPrize,
            imageUrl,
            exchangeValue,
            fastDelivery,
            isVip
        )
    }
}
