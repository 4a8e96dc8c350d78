/*
 * Carries the four navigation arguments of the store offer dialog and converts them to and from a
 * Bundle under snake_case keys. toBundle writes every field. fromBundle reads each field back and
 * throws IllegalArgumentException when any key is absent, so the caller must supply all four.
 */
package com.bridatia.claw.feature.offer.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class StoreOfferDialogFragmentArgs(
    val offerType: Int,
    val prizeId: String?,
    val prizePosition: Int,
    val offerTs: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("offer_type", this.offerType)
        result.putString("prize_id", this.prizeId)
        result.putInt("prize_position", this.prizePosition)
        result.putLong("offer_ts", this.offerTs)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoreOfferDialogFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.classLoader = StoreOfferDialogFragmentArgs::class.java.classLoader
            val __offerType : Int
            if (bundle.containsKey("offer_type")) {
                __offerType = bundle.getInt("offer_type")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"offer_type\" is missing and does not have an android:defaultValue")
            }
            val __prizeId : String?
            if (bundle.containsKey("prize_id")) {
                // The key must be present, but its value may be null, which getString returns as a
                // null prizeId.
                __prizeId = bundle.getString("prize_id")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"prize_id\" is missing and does not have an android:defaultValue")
            }
            val __prizePosition : Int
            if (bundle.containsKey("prize_position")) {
                __prizePosition = bundle.getInt("prize_position")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"prize_position\" is missing and does not have an android:defaultValue")
            }

            val __offerTs : Long
            // A millisecond timestamp from which the dialog measures its 30-minute countdown.
            if (bundle.containsKey("offer_ts")) {
                __offerTs = bundle.getLong("offer_ts")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"offer_ts\" is missing and does not have an android:defaultValue")
            }
            return StoreOfferDialogFragmentArgs(__offerType,__prizeId,__prizePosition,__offerTs)
        }
    }
}
