/*
 * Holds the five navigation arguments of the coins-received dialog and converts them to and from a
 * Bundle under fixed snake_case keys. toBundle writes every key, so any Bundle it produces is
 * accepted by fromBundle. fromBundle reads the keys in turn and throws at the first one that is
 * missing.
 */
package com.bridatia.claw.feature.coins

import android.os.Bundle
import androidx.navigation.NavArgs

data class CoinsReceivedDialogFragmentArgs(
    val coins: Long,
    val canShowSpecialOffer: Boolean,
    val prizeId: String?,
    val returnToRooms: Boolean,
    val newbieWinFlow: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("coins", this.coins)
        result.putBoolean("can_show_special_offer", this.canShowSpecialOffer)
        // The key is written even when prizeId is null, so it is present and comes back from
        // fromBundle as null.
        result.putString("prize_id", this.prizeId)
        result.putBoolean("return_to_rooms", this.returnToRooms)
        result.putBoolean("newbie_win_flow", this.newbieWinFlow)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CoinsReceivedDialogFragmentArgs {
            // Set before any read because this is the loader the Bundle uses when it unparcels its
            // contents.
            bundle.setClassLoader(CoinsReceivedDialogFragmentArgs::class.java.classLoader)
            val __coins : Long
            // getLong returns 0 for an absent key, so presence is checked first to tell a missing
            // argument apart from a real count of 0.
            if (bundle.containsKey("coins")) {
                __coins = bundle.getLong("coins")
            } else {
                throw IllegalArgumentException("Required argument \"coins\" is missing and does not have an android:defaultValue")
            }
            val __canShowSpecialOffer : Boolean
            if (bundle.containsKey("can_show_special_offer")) {
                __canShowSpecialOffer = bundle.getBoolean("can_show_special_offer")
            } else {
                throw IllegalArgumentException("Required argument \"can_show_special_offer\" is missing and does not have an android:defaultValue")
            }
            // The key is required but its value may be null. A Bundle without prize_id throws,
            // while one that maps it to null gives a null prizeId.
            val __prizeId : String?
            if (bundle.containsKey("prize_id")) {
                __prizeId = bundle.getString("prize_id")
            } else {
                throw IllegalArgumentException("Required argument \"prize_id\" is missing and does not have an android:defaultValue")
            }
            val __returnToRooms : Boolean
            if (bundle.containsKey("return_to_rooms")) {
                __returnToRooms = bundle.getBoolean("return_to_rooms")
            } else {
                throw IllegalArgumentException("Required argument \"return_to_rooms\" is missing and does not have an android:defaultValue")
            }
            val __newbieWinFlow : Boolean
            if (bundle.containsKey("newbie_win_flow")) {
                __newbieWinFlow = bundle.getBoolean("newbie_win_flow")
            } else {
                throw IllegalArgumentException("Required argument \"newbie_win_flow\" is missing and does not have an android:defaultValue")
            }
            // Values are passed in constructor order, and this line is reached only when all five
            // keys were found.
            return CoinsReceivedDialogFragmentArgs(__coins, __canShowSpecialOffer, __prizeId, __returnToRooms, __newbieWinFlow)
        }
    }
}
