/*
 * Builds the navigation action that leaves the special offer for the coins-received dialog. It
 * packs the coin count and a return-to-rooms flag into the argument bundle under fixed snake_case
 * keys.
 */
package com.bridatia.claw.feature.offer.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bridatia.claw.R

class SpecialOfferDialogFragmentDirections private constructor() {
    private data class ActionSpecialOfferReplaceWithCoinsReceivedDialog(
        val coins: Long,
        val returnToRooms: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_special_offer_replace_with_coins_received_dialog

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putLong("coins", this.coins)
                result.putBoolean("return_to_rooms", this.returnToRooms)
                return result
            }
    }

    companion object {
        /**
         * Callers that pass only coins get return_to_rooms stored as false.
         */
        fun actionSpecialOfferReplaceWithCoinsReceivedDialog(coins: Long, returnToRooms: Boolean =
                false): NavDirections = ActionSpecialOfferReplaceWithCoinsReceivedDialog(coins, returnToRooms)
    }
}
