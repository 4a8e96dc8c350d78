/*
 * Builds navigation requests that leave the delivery options dialog for the VIP club, delivery or
 * coins dialog. Each private data class implements NavDirections by pairing a fixed action id with
 * a Bundle of its constructor values. The companion factories return only the NavDirections
 * interface, so callers never see the concrete classes. Nothing here holds shared state or needs
 * calls in a set order.
 */
package com.bridatia.claw.feature.delivery

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bridatia.claw.R

/**
 * The private constructor means no instance of this class exists; callers use only the companion
 * factories.
 */
class DeliveryOptionsDialogFragmentDirections private constructor() {
    /**
     * As a data class, two requests with the same prize id and flag compare equal.
     */
    private data class ActionDeliveryOptionsToVipClubDialog(
        val prizeId: String,
        val newbieWinFlow: Boolean
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_delivery_options_to_vip_club_dialog

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so a change to one returned
                // Bundle does not reach the next.
                val result = Bundle()
                result.putString("prize_id", this.prizeId)
                result.putBoolean("newbie_win_flow", this.newbieWinFlow)
                return result
            }
    }

    private data class ReplaceDeliveryOptionsWithDeliveryDialog(
        val prizeId: String,
        val newbieWinFlow: Boolean
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.replace_delivery_options_with_delivery_dialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("prize_id", this.prizeId)
                result.putBoolean("newbie_win_flow", this.newbieWinFlow)
                return result
            }
    }

    private data class ActionDeliveryOptionsToCoinsDialog(
        val prizeId: String?,
        val prizePosition: Int,
        val newbieTitle: Boolean = false,
        val from: String,
        val canShowSpecialOffer: Boolean = true,
        val returnToRooms: Boolean = false,
        val newbieWinFlow: Boolean
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_delivery_options_to_coins_dialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // prizeId may be null; putString stores null under "prize_id" rather than leaving
                // the key out.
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
        fun actionDeliveryOptionsToVipClubDialog(prizeId: String, newbieWinFlow: Boolean): NavDirections = ActionDeliveryOptionsToVipClubDialog(prizeId, newbieWinFlow)

        fun replaceDeliveryOptionsWithDeliveryDialog(prizeId: String, newbieWinFlow: Boolean): NavDirections = ReplaceDeliveryOptionsWithDeliveryDialog(prizeId, newbieWinFlow)

        /**
         * Because from follows a defaulted parameter, a call that skips newbieTitle must name the
         * later arguments. For example, actionDeliveryOptionsToCoinsDialog(null, 3, from = "x",
         * newbieWinFlow = true) gives newbie_title false, can_show_special_offer true and
         * return_to_rooms false.
         */
        fun actionDeliveryOptionsToCoinsDialog(
            prizeId: String?,
            prizePosition: Int,
            newbieTitle: Boolean = false,
            from: String,
            canShowSpecialOffer: Boolean = true,
            returnToRooms: Boolean = false,
            newbieWinFlow: Boolean
        ): NavDirections = ActionDeliveryOptionsToCoinsDialog(prizeId, prizePosition, newbieTitle, from, canShowSpecialOffer,
                returnToRooms, newbieWinFlow)
    }
}
