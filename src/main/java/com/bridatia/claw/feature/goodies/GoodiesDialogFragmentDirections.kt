/*
 * Builds typed navigation requests for leaving the goodies dialog. Each companion factory wraps
 * its arguments in a private data class that implements NavDirections. A NavDirections value is
 * what Navigation's navigate call accepts: it reads actionId to pick the graph action and
 * arguments to fill the destination's Bundle. The classes hold only immutable values, and each
 * Bundle is rebuilt from them whenever arguments is read. Callers cannot name the private classes,
 * so the factories are the only way in, and every factory's return type is plain NavDirections.
 */
package com.bridatia.claw.feature.goodies

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bridatia.claw.R

/**
 * The private constructor means no instance of this class is created; only its companion object is
 * used.
 */
class GoodiesDialogFragmentDirections private constructor() {
    /**
     * As a data class, two instances with the same shopifyId are equal and share a hashCode.
     */
    private data class ActionGoodiesToTrackingDialog(
        val shopifyId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.action_goodies_to_tracking_dialog

        /**
         * The getter makes a new Bundle on every read, so changes a caller makes to one returned
         * Bundle do not show up in later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This key is camelCase while the other keys in this file use snake_case. The
                // destination must read exactly "shopifyId" with getLong, or it gets the default
                // 0.
                result.putLong("shopifyId", this.shopifyId)
                return result
            }
    }

    private data class ActionGoodiesToDigitalTrackingDialog(
        val statusIsSent: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_goodies_to_digital_tracking_dialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("status_is_sent", this.statusIsSent)
                return result
            }
    }

    /**
     * This class and the two with the same fields below write the same prize_id and
     * newbie_win_flow keys and differ only in actionId, so the same values can reach three
     * different destinations.
     */
    private data class ActionGoodiesToDeliveryDialog(
        val prizeId: String,
        val newbieWinFlow: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_goodies_to_delivery_dialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("prize_id", this.prizeId)
                result.putBoolean("newbie_win_flow", this.newbieWinFlow)
                return result
            }
    }

    private data class ActionGoodiesToDeliveryDigitalDialog(
        val prizeId: String,
        val newbieWinFlow: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_goodies_to_delivery_digital_dialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("prize_id", this.prizeId)
                result.putBoolean("newbie_win_flow", this.newbieWinFlow)
                return result
            }
    }

    private data class ActionGoodiesToExchangeDialog(
        val prizeId: String,
        val imageUrl: String?,
        val exchangeValue: Long,
        val newbieWinFlow: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_goodies_to_exchange_dialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("prize_id", this.prizeId)
                // putString accepts null, so a null imageUrl is still stored under "image_url" and
                // reads back as null rather than as a missing key.
                result.putString("image_url", this.imageUrl)
                // The value is stored as a Long, so the destination must read it with getLong;
                // getInt would return its default instead.
                result.putLong("exchange_value", this.exchangeValue)
                result.putBoolean("newbie_win_flow", this.newbieWinFlow)
                return result
            }
    }

    private data class ActionGoodiesToDeliveryOptionsDialog(
        val prizeId: String,
        val newbieWinFlow: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_goodies_to_delivery_options_dialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("prize_id", this.prizeId)
                result.putBoolean("newbie_win_flow", this.newbieWinFlow)
                return result
            }
    }

    /**
     * The factory below passes every field, so these defaults only apply if this class is built
     * directly in this file.
     */
    private data class ActionGoodiesToCoinsDialog(
        val prizeId: String?,
        val prizePosition: Int,
        val newbieTitle: Boolean = false,
        val from: String,
        val canShowSpecialOffer: Boolean = true,
        val returnToRooms: Boolean = false,
        val newbieWinFlow: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_goodies_to_coins_dialog

        /**
         * All seven values are written on every read, including defaulted ones, so the destination
         * always finds every key present.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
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

    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id, and its arguments Bundle is empty.
         */
        fun actionReturnToRoomList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_return_to_room_list)

        fun actionGoodiesToTrackingDialog(shopifyId: Long): NavDirections =
                ActionGoodiesToTrackingDialog(shopifyId)

        fun actionGoodiesToDigitalTrackingDialog(statusIsSent: Boolean): NavDirections =
                ActionGoodiesToDigitalTrackingDialog(statusIsSent)

        fun actionGoodiesToDeliveryDialog(prizeId: String, newbieWinFlow: Boolean): NavDirections =
                ActionGoodiesToDeliveryDialog(prizeId, newbieWinFlow)

        fun actionGoodiesToDeliveryDigitalDialog(prizeId: String, newbieWinFlow: Boolean): NavDirections =
                ActionGoodiesToDeliveryDigitalDialog(prizeId, newbieWinFlow)

        fun actionGoodiesToExchangeDialog(
            prizeId: String,
            imageUrl: String?,
            exchangeValue: Long,
            newbieWinFlow: Boolean
        ): NavDirections = ActionGoodiesToExchangeDialog(prizeId, imageUrl, exchangeValue,
                newbieWinFlow)

        fun actionGoodiesToDeliveryOptionsDialog(prizeId: String, newbieWinFlow: Boolean):
                NavDirections = ActionGoodiesToDeliveryOptionsDialog(prizeId, newbieWinFlow)

        /**
         * Defaulted parameters sit between required ones, so leaving any of them out needs named
         * arguments. For example, actionGoodiesToCoinsDialog(null, 2, from = "shop", newbieWinFlow
         * = true) gives prize_id null, prize_position 2, newbie_title false,
         * can_show_special_offer true and return_to_rooms false.
         */
        fun actionGoodiesToCoinsDialog(
            prizeId: String?,
            prizePosition: Int,
            newbieTitle: Boolean = false,
            from: String,
            canShowSpecialOffer: Boolean = true,
            returnToRooms: Boolean = false,
            newbieWinFlow: Boolean
        ): NavDirections = ActionGoodiesToCoinsDialog(prizeId, prizePosition, newbieTitle, from,
                canShowSpecialOffer, returnToRooms, newbieWinFlow)
    }
}
