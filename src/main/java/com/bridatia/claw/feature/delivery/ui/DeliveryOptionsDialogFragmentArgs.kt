/*
 * Holds the seven navigation arguments this dialog needs and converts them to and from a Bundle
 * under fixed string keys. toBundle writes each property under its key. fromBundle reads each one
 * back and throws IllegalArgumentException when any key is absent. Only image_url may carry null;
 * a null prize_id is rejected. Both methods must use the same key strings, or a round trip fails
 * on the first mismatched key.
 */
package com.bridatia.claw.feature.delivery.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class DeliveryOptionsDialogFragmentArgs(
    val prizeId: String,
    val imageUrl: String?,
    val expireTime: Long,
    val exchangeValue: Long,
    val fastDelivery: Boolean,
    val isDigitalPrize: Boolean,
    val newbiePrizeClaimFlow: Boolean
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // A new Bundle is built on each call. A null imageUrl is still written as a present key
        // holding null, which fromBundle accepts.
        val result = Bundle()
        result.putString("prize_id", this.prizeId)
        result.putString("image_url", this.imageUrl)
        result.putLong("expire_time", this.expireTime)
        result.putLong("exchange_value", this.exchangeValue)
        result.putBoolean("fast_delivery", this.fastDelivery)
        result.putBoolean("is_digital_prize", this.isDigitalPrize)
        result.putBoolean("newbie_prize_claim_flow", this.newbiePrizeClaimFlow)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryOptionsDialogFragmentArgs {
            // The class loader is assigned before any read, so unparcelling the bundle uses the
            // app's class loader.
            bundle.classLoader = DeliveryOptionsDialogFragmentArgs::class.java.classLoader
            val __prizeId : String?
            if (bundle.containsKey("prize_id")) {
                __prizeId = bundle.getString("prize_id")
                if (__prizeId == null) {
                    throw IllegalArgumentException("Argument \"prize_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"prize_id\" is missing and does not have an android:defaultValue")
            }
            val __imageUrl : String?
            if (bundle.containsKey("image_url")) {
                // Unlike prize_id, a present key holding null is kept here, which matches the
                // nullable imageUrl; only a missing key fails.
                __imageUrl = bundle.getString("image_url")
            } else {
                throw IllegalArgumentException("Required argument \"image_url\" is missing and does not have an android:defaultValue")
            }
            val __expireTime : Long
            // The presence check matters for primitives because getLong returns 0 for a missing
            // key, which could not be told apart from a real zero.
            if (bundle.containsKey("expire_time")) {
                __expireTime = bundle.getLong("expire_time")
            } else {
                throw IllegalArgumentException("Required argument \"expire_time\" is missing and does not have an android:defaultValue")
            }
            val __exchangeValue : Long
            if (bundle.containsKey("exchange_value")) {
                __exchangeValue = bundle.getLong("exchange_value")
            } else {
                throw IllegalArgumentException("Required argument \"exchange_value\" is missing and does not have an android:defaultValue")
            }
            val __fastDelivery : Boolean
            if (bundle.containsKey("fast_delivery")) {
                // The same rule applies to booleans: getBoolean gives false for a missing key, so
                // presence is checked first.
                __fastDelivery = bundle.getBoolean("fast_delivery")
            } else {
                throw IllegalArgumentException("Required argument \"fast_delivery\" is missing and does not have an android:defaultValue")
            }
            val __isDigitalPrize : Boolean
            if (bundle.containsKey("is_digital_prize")) {
                __isDigitalPrize = bundle.getBoolean("is_digital_prize")
            } else {
                throw IllegalArgumentException("Required argument \"is_digital_prize\" is missing and does not have an android:defaultValue")
            }
            val __newbiePrizeClaimFlow : Boolean
            if (bundle.containsKey("newbie_prize_claim_flow")) {
                __newbiePrizeClaimFlow = bundle.getBoolean("newbie_prize_claim_flow")
            } else {
                throw IllegalArgumentException("Required argument \"newbie_prize_claim_flow\" is missing and does not have an android:defaultValue")
            }
            // Arguments are positional and must follow the declared property order. Swapping
            // same-typed values such as expireTime and exchangeValue would still compile.
            return DeliveryOptionsDialogFragmentArgs(__prizeId, __imageUrl, __expireTime, __exchangeValue, __fastDelivery, __isDigitalPrize, __newbiePrizeClaimFlow)
        }
    }
}
