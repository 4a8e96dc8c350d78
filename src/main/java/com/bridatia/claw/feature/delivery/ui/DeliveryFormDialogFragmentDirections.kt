/*
 * Builds NavDirections for the two navigation actions leaving the delivery form, one to the
 * exchange dialog and one to the order success dialog. The public factories hide the private
 * action classes, each of which pairs a resource action id with a Bundle of its arguments.
 */
package com.bridatia.claw.feature.delivery.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bridatia.claw.R

class DeliveryFormDialogFragmentDirections private constructor() {

    companion object {

        /**
         * fastDelivery may be omitted by callers and then defaults to false.
         */
        fun actionDeliveryToExchangeDialog(

            prizeId: String,
            imageUrl: String?,
            exchangeValue: Long,
            fastDelivery: Boolean = false

        ): NavDirections = ActionDeliveryToExchangeDialog(
            prizeId,
            imageUrl,
            exchangeValue,
            fastDelivery
        )


        fun actionDeliveryToOrderSuccessDialog(

            newbiePrizeClaimFlow: Boolean

        ): NavDirections = ActionDeliveryToOrderSuccessDialog(
            newbiePrizeClaimFlow
        )
    }


    /**
     * As a data class, two directions built with identical arguments compare equal.
     */
    private data class ActionDeliveryToExchangeDialog(

        val prizeId: String,
        val imageUrl: String?,
        val exchangeValue: Long,
        val fastDelivery: Boolean = false

    ) : NavDirections {

        /**
         * A fresh Bundle is built on each call, with keys matching the names the exchange dialog
         * reads.
         */
        override fun getArguments(): Bundle {

                val result = Bundle()
                result.putString("prize_id", this.prizeId)
                result.putString("image_url", this.imageUrl)
                result.putLong("exchange_value", this.exchangeValue)
                result.putBoolean("fast_delivery", this.fastDelivery)

                return result
            }
        override fun getActionId(): Int = R.id.action_delivery_to_exchange_dialog
    }


    /**
     * Only the newbie flag is passed, so the success dialog receives no prize details.
     */
    private data class ActionDeliveryToOrderSuccessDialog(

        val newbiePrizeClaimFlow: Boolean

    ) : NavDirections {

        override fun getArguments(): Bundle {

                val result = Bundle()
                result.putBoolean("newbie_prize_claim_flow", this.newbiePrizeClaimFlow)

                return result
            }
        override fun getActionId(): Int = R.id.action_delivery_to_order_success_dialog
    }
}
