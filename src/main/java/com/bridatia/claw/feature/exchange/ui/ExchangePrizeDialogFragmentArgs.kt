/*
 * Holds the exchange dialog's navigation arguments and converts them to and from a Bundle.
 * toBundle writes all four keys. fromBundle reads the same keys back and throws
 * IllegalArgumentException when prize_id, image_url or exchange_value is absent. A missing
 * fast_delivery defaults to false. The key strings here must stay identical in both directions.
 */
package com.bridatia.claw.feature.exchange.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ExchangePrizeDialogFragmentArgs(
    val prizeId: String,
    val imageUrl: String?,
    val exchangeValue: Long,
    val fastDelivery: Boolean = false,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("prize_id", this.prizeId)
        result.putString("image_url", this.imageUrl)
        result.putLong("exchange_value", this.exchangeValue)
        result.putBoolean("fast_delivery", this.fastDelivery)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExchangePrizeDialogFragmentArgs {
            bundle.setClassLoader(ExchangePrizeDialogFragmentArgs::class.java.classLoader)
            val __prizeId: String?
            if (bundle.containsKey("prize_id")) {
                __prizeId = bundle.getString("prize_id")
                // A prize_id key that is present but holds null is rejected, unlike image_url
                // below.
                if (__prizeId == null) {
                    throw IllegalArgumentException("Argument \"prize_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"prize_id\" is missing and does not have an android:defaultValue")
            }
            val __image_url: String?
            if (bundle.containsKey("image_url")) {
                // A null value is accepted here because imageUrl is nullable, but the key itself
                // must still be present.
                __image_url = bundle.getString("image_url")
            } else {
                throw IllegalArgumentException("Required argument \"image_url\" is missing and does not have an android:defaultValue")
            }
            val __exchangeValue: Long
            if (bundle.containsKey("exchange_value")) {
                // The key must exist, but if it holds a non-long value, getLong yields 0.
                __exchangeValue = bundle.getLong("exchange_value")
            } else {
                throw IllegalArgumentException("Required argument \"exchange_value\" is missing and does not have an android:defaultValue")
            }
            // A bundle with only the first three keys gives fastDelivery false, matching the
            // constructor default.
            val fastDelivery = if (bundle.containsKey("fast_delivery")) {
                bundle.getBoolean("fast_delivery")
            } else {
                false
            }
            return ExchangePrizeDialogFragmentArgs(
                prizeId = __prizeId,
                imageUrl = __image_url,
                exchangeValue = __exchangeValue,
                fastDelivery = fastDelivery,
            )
        }
    }
}
