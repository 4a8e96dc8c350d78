/*
 * Holds the four navigation arguments of the exchange dialog and converts them to and from a
 * Bundle under the keys prize_id, image_url, exchange_value and newbie_win_flow. toBundle writes
 * every field. fromBundle requires every key to be present and throws IllegalArgumentException
 * otherwise.
 */
package com.bridatia.claw.feature.exchange

import android.os.Bundle

import androidx.navigation.NavArgs

data class ExchangePrizeDialogFragmentArgs(
    val prizeId: String,
    val imageUrl: String?,
    val exchangeValue: Long,
    val newbieWinFlow: Boolean
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("prize_id", this.prizeId)
        result.putString("image_url", this.imageUrl)
        result.putLong("exchange_value", this.exchangeValue)
        result.putBoolean("newbie_win_flow", this.newbieWinFlow)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExchangePrizeDialogFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = ExchangePrizeDialogFragmentArgs::class.java.classLoader
            val __prizeId : String?
            if (bundle.containsKey("prize_id")) {
                __prizeId = bundle.getString("prize_id")
                // A present but null prize_id is rejected because prizeId is non-null. By
                // contrast, image_url may be null as long as its key exists.
                if (__prizeId == null) {
                    throw IllegalArgumentException("Argument \"prize_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"prize_id\" is missing and does not have an android:defaultValue")
            }
            val __imageUrl : String?
            if (bundle.containsKey("image_url")) {
                __imageUrl = bundle.getString("image_url")
            } else {
                throw IllegalArgumentException("Required argument \"image_url\" is missing and does not have an android:defaultValue")
            }
            val __exchangeValue : Long
            if (bundle.containsKey("exchange_value")) {
                // getLong and getBoolean are reached only once the key is known to exist, so their
                // zero or false defaults never stand in for a missing key.
                __exchangeValue = bundle.getLong("exchange_value")
            } else {
                throw IllegalArgumentException("Required argument \"exchange_value\" is missing and does not have an android:defaultValue")
            }
            val __newbieWinFlow : Boolean
            if (bundle.containsKey("newbie_win_flow")) {
                __newbieWinFlow = bundle.getBoolean("newbie_win_flow")
            } else {
                throw IllegalArgumentException("Required argument \"newbie_win_flow\" is missing and does not have an android:defaultValue")
            }
            return ExchangePrizeDialogFragmentArgs(__prizeId, __imageUrl, __exchangeValue, __newbieWinFlow)
        }
    }
}
