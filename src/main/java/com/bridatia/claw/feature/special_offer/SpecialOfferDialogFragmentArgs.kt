/*
 * Converts the special offer dialog's five navigation arguments to and from a Bundle under
 * snake_case keys. fromBundle requires every key to be present, including the nullable prize_id,
 * and throws IllegalArgumentException for any missing key. Only offer_id also rejects a stored
 * null. toBundle writes the same keys, so its output reads back through fromBundle to equal
 * values.
 */
package com.bridatia.claw.feature.special_offer

import android.os.Bundle
import androidx.navigation.NavArgs

data class SpecialOfferDialogFragmentArgs(
    val offerId: String,
    val eventTypeFirst: Boolean,
    val prizeId: String?,
    val prizePosition: Int,
    val returnToRooms: Boolean
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("offer_id", this.offerId)
        result.putBoolean("event_type_first", this.eventTypeFirst)
        result.putString("prize_id", this.prizeId)
        result.putInt("prize_position", this.prizePosition)
        result.putBoolean("return_to_rooms", this.returnToRooms)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpecialOfferDialogFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(SpecialOfferDialogFragmentArgs::class.java.classLoader)
            val __offerId : String?
            if (bundle.containsKey("offer_id")) {
                __offerId = bundle.getString("offer_id")
                // offer_id is non-null in the class, so a key that holds null is rejected as
                // firmly as a missing key.
                if (__offerId == null) {
                    throw IllegalArgumentException("Argument \"offer_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"offer_id\" is missing and does not have an android:defaultValue")
            }
            val __eventTypeFirst : Boolean
            if (bundle.containsKey("event_type_first")) {
                // Reached only when the key exists, so the getBoolean default of false is never
                // used in place of a missing value.
                __eventTypeFirst = bundle.getBoolean("event_type_first")
            } else {
                throw IllegalArgumentException("Required argument \"event_type_first\" is missing and does not have an android:defaultValue")
            }
            val __prizeId : String?
            if (bundle.containsKey("prize_id")) {
                // A null prize_id is accepted here, but the key itself must exist.
                __prizeId = bundle.getString("prize_id")
            } else {
                throw IllegalArgumentException("Required argument \"prize_id\" is missing and does not have an android:defaultValue")
            }
            val __prizePosition : Int
            if (bundle.containsKey("prize_position")) {
                // Like the booleans, the int is read only after its key is confirmed, so the
                // default of 0 never stands in for a missing key.
                __prizePosition = bundle.getInt("prize_position")
            } else {
                throw IllegalArgumentException("Required argument \"prize_position\" is missing and does not have an android:defaultValue")
            }
            val __returnToRooms : Boolean
            if (bundle.containsKey("return_to_rooms")) {
                __returnToRooms = bundle.getBoolean("return_to_rooms")
            } else {
                throw IllegalArgumentException("Required argument \"return_to_rooms\" is missing and does not have an android:defaultValue")
            }
            // Every value has been read or has caused a throw by this point, so the arguments
            // always arrive complete.
            return SpecialOfferDialogFragmentArgs(__offerId, __eventTypeFirst, __prizeId,
                    __prizePosition, __returnToRooms)
        }
    }
}
