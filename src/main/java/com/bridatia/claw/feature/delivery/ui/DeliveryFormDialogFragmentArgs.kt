/*
 * Carries the five arguments for the delivery form dialog and converts them to and from a Bundle
 * under fixed snake_case keys. toBundle and fromBundle must use identical key strings, or a round
 * trip loses values. fromBundle requires every key to be present and raises
 * IllegalArgumentException otherwise, even for the nullable imageUrl.
 */
package com.bridatia.claw.feature.delivery.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class DeliveryFormDialogFragmentArgs(

    val prizeId: String,

    val imageUrl: String?,

    val exchangeValue: Long,

    val fastDelivery: Boolean,

    val newbiePrizeClaimFlow: Boolean

) : NavArgs {

    /**
     * Writes each property under its key, so the result can be fed straight back into fromBundle;
     * imageUrl may be stored as null.
     */
    fun toBundle(): Bundle {

        val result = Bundle()
        result.putString("prize_id", this.prizeId)
        result.putString("image_url", this.imageUrl)
        result.putLong("exchange_value", this.exchangeValue)
        result.putBoolean("fast_delivery", this.fastDelivery)
        result.putBoolean("newbie_prize_claim_flow", this.newbiePrizeClaimFlow)

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryFormDialogFragmentArgs {

            // Setting the class loader lets the Bundle unmarshal entries whose classes come from
            // this app's loader.
            bundle.classLoader = DeliveryFormDialogFragmentArgs::class.java.classLoader

            val prizeId: String
            val imageUrl: String?
            val exchangeValue: Long
            val fastDelivery: Boolean
            val newbiePrizeClaimFlow: Boolean

            // prize_id must exist and be non-null; a key that is present but holds null fails with
            // its own, different message.
            if (bundle.containsKey("prize_id")) {
                prizeId = bundle.getString("prize_id")
                    ?: throw IllegalArgumentException(
                        "Argument \"prize_id\" is marked as non-null but was passed a null value."
                    )
            } else {
                throw IllegalArgumentException("Required argument \"prize_id\" is missing and does not have an android:defaultValue")
            }

            // Because imageUrl is nullable, a stored null is accepted here, but the key itself
            // must still be present.
            imageUrl = if (bundle.containsKey("image_url")) {
                bundle.getString("image_url")
            } else {
                throw IllegalArgumentException("Required argument \"image_url\" is missing and does not have an android:defaultValue")
            }

            // Presence is checked first because getLong and getBoolean return 0 or false for
            // absent keys, which would silently hide a missing argument.
            exchangeValue = if (bundle.containsKey("exchange_value")) {
                bundle.getLong("exchange_value")
            } else {
                throw IllegalArgumentException("Required argument \"exchange_value\" is missing and does not have an android:defaultValue")
            }

            fastDelivery = if (bundle.containsKey("fast_delivery")) {
                bundle.getBoolean("fast_delivery")
            } else {
                throw IllegalArgumentException("Required argument \"fast_delivery\" is missing and does not have an android:defaultValue")
            }

            newbiePrizeClaimFlow = if (bundle.containsKey("newbie_prize_claim_flow")) {
                bundle.getBoolean("newbie_prize_claim_flow")
            } else {
                throw IllegalArgumentException("Required argument \"newbie_prize_claim_flow\" is missing and does not have an android:defaultValue")
            }

            return DeliveryFormDialogFragmentArgs(
                prizeId,
                imageUrl,
                exchangeValue,
                fastDelivery,
                newbiePrizeClaimFlow
            )
        }
    }

}
