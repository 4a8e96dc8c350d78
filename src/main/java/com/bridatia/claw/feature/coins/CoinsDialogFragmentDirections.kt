/*
 * Builds NavDirections for the two navigation actions that leave the coins dialog. Each companion
 * factory wraps its parameters in a private data class, which reports the action's resource id and
 * packs the parameters into a Bundle. Callers see only the NavDirections interface and can hand
 * the result to a NavController. Because the classes are data classes, two directions with the
 * same values compare equal. The private constructor leaves the companion as the only entry point.
 */
package com.bridatia.claw.feature.coins

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bridatia.claw.R

class CoinsDialogFragmentDirections private constructor() {
    private data class ActionReplaceWithCoinsPurchasedDialog(
        public val coins: Long,
        public val canShowSpecialOffer: Boolean,
        public val prizeId: String?,
        public val returnToRooms: Boolean,
        public val newbieWinFlow: Boolean
    ) : NavDirections {
        /**
         * The NavController uses this id to look up the action in the navigation graph.
         */
        public override val actionId: Int = R.id.action_replace_with_coins_purchased_dialog

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override fun getArguments(): Bundle {
            val __result = Bundle()
            // coins is stored as a Long, so the receiving side must read it with getLong.
            __result.putLong("coins", this.coins)
            __result.putBoolean("can_show_special_offer", this.canShowSpecialOffer)
            // Casting a String? to String? changes nothing. A null prizeId is written as a null
            // entry under prize_id.
            __result.putString("prize_id", this.prizeId as String?)
            __result.putBoolean("return_to_rooms", this.returnToRooms)
            __result.putBoolean("newbie_win_flow", this.newbieWinFlow)
            return __result
        }
    }

    private data class ActionCoinPurchaseToSpecialOfferDialog(
        public val offerId: String,
        public val eventTypeFirst: Boolean,
        public val prizeId: String?,
        public val prizePosition: Int,
        public val returnToRooms: Boolean
    ) : NavDirections {
        public override val actionId: Int = R.id.action_coin_purchase_to_special_offer_dialog

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override fun getArguments(): Bundle {
            val __result = Bundle()
            __result.putString("offer_id", this.offerId)
            __result.putBoolean("event_type_first", this.eventTypeFirst)
            // Uses the same prize_id key as CoinsDialogFragmentArgs, so a null value passes
            // through in the same way.
            __result.putString("prize_id", this.prizeId as String?)
            // prize_position is written as an Int, matching how CoinsDialogFragmentArgs reads it
            // with getInt.
            __result.putInt("prize_position", this.prizePosition)
            __result.putBoolean("return_to_rooms", this.returnToRooms)
            return __result
        }
    }

    companion object {
        /**
         * Declaring NavDirections as the return type keeps the private class hidden. The parameter
         * order follows the data class constructor.
         */
        public fun actionReplaceWithCoinsPurchasedDialog(
            coins: Long,
            canShowSpecialOffer: Boolean,
            prizeId: String?,
            returnToRooms: Boolean,
            newbieWinFlow: Boolean
        ): NavDirections = ActionReplaceWithCoinsPurchasedDialog(coins, canShowSpecialOffer,
            prizeId, returnToRooms, newbieWinFlow)

        public fun actionCoinPurchaseToSpecialOfferDialog(
            offerId: String,
            eventTypeFirst: Boolean,
            prizeId: String?,
            prizePosition: Int,
            returnToRooms: Boolean
        ): NavDirections = ActionCoinPurchaseToSpecialOfferDialog(offerId, eventTypeFirst, prizeId,
            prizePosition, returnToRooms)
    }
}
