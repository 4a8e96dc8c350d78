/*
 * Carries the coins dialog's arguments through a Bundle: toBundle writes each field under a fixed
 * snake_case key, and fromBundle reads them back with the same keys and types, so the two must be
 * changed together. fromBundle throws IllegalArgumentException when a required key is absent. It
 * falls back to the constructor defaults only for newbie_title, can_show_special_offer and
 * return_to_rooms. The class implements NavArgs, the Navigation component's type for destination
 * arguments.
 */
package com.bridatia.claw.feature.coins

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The default values here must match the fallbacks in fromBundle. prizeId is nullable, but its key
 * is still required.
 */
data class CoinsDialogFragmentArgs(
    val prizeId: String?,

    val prizePosition: Int,

    val newbieTitle: Boolean = false,

    val from: String,

    val canShowSpecialOffer: Boolean = true,

    val returnToRooms: Boolean = false,

    val newbieWinFlow: Boolean
) : NavArgs {
    /**
     * Writes every field, defaults included, so passing the result to fromBundle gives back an
     * equal instance. A null prizeId is stored as a null entry, and that key still counts as
     * present.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("prize_id", this.prizeId)
        __result.putInt("prize_position", this.prizePosition)
        __result.putBoolean("newbie_title", this.newbieTitle)
        __result.putString("from", this.from)
        __result.putBoolean("can_show_special_offer", this.canShowSpecialOffer)
        __result.putBoolean("return_to_rooms", this.returnToRooms)
        __result.putBoolean("newbie_win_flow", this.newbieWinFlow)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CoinsDialogFragmentArgs {
            // Gives the bundle this class's loader before any get call, so it can unparcel its
            // contents.
            bundle.setClassLoader(CoinsDialogFragmentArgs::class.java.classLoader)
            val __prizeId : String?
            if (bundle.containsKey("prize_id")) {
                // A stored null is accepted because prizeId is nullable; only a missing key fails.
                __prizeId = bundle.getString("prize_id")
            } else {
                throw IllegalArgumentException("Required argument \"prize_id\" is missing and does not have an android:defaultValue")
            }
            val __prizePosition : Int
            // The containsKey check is needed because getInt returns 0 for an absent key, so 0
            // cannot signal that the key is missing.
            if (bundle.containsKey("prize_position")) {
                __prizePosition = bundle.getInt("prize_position")
            } else {
                throw IllegalArgumentException("Required argument \"prize_position\" is missing and does not have an android:defaultValue")
            }
            val __newbieTitle : Boolean
            if (bundle.containsKey("newbie_title")) {
                __newbieTitle = bundle.getBoolean("newbie_title")
            } else {
                // A missing newbie_title becomes false, which matches the constructor default.
                __newbieTitle = false
            }
            val __from : String?
            if (bundle.containsKey("from")) {
                __from = bundle.getString("from")
                // from is non-null, so both a missing key and a stored null throw.
                if (__from == null) {
                    throw IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
            }
            val __canShowSpecialOffer : Boolean
            if (bundle.containsKey("can_show_special_offer")) {
                __canShowSpecialOffer = bundle.getBoolean("can_show_special_offer")
            } else {
                // can_show_special_offer is the only argument whose default is true.
                __canShowSpecialOffer = true
            }
            val __returnToRooms : Boolean
            if (bundle.containsKey("return_to_rooms")) {
                __returnToRooms = bundle.getBoolean("return_to_rooms")
            } else {
                __returnToRooms = false
            }
            val __newbieWinFlow : Boolean
            if (bundle.containsKey("newbie_win_flow")) {
                __newbieWinFlow = bundle.getBoolean("newbie_win_flow")
            } else {
                // Unlike the other booleans, newbie_win_flow has no fallback and must be present.
                throw IllegalArgumentException("Required argument \"newbie_win_flow\" is missing and does not have an android:defaultValue")
            }
            return CoinsDialogFragmentArgs(__prizeId, __prizePosition, __newbieTitle, __from,
                __canShowSpecialOffer, __returnToRooms, __newbieWinFlow)
        }
    }
}
