/*
 * Builds navigation requests that leave the VIP club dialog for either a physical or a digital
 * delivery dialog. Callers use the four companion factories, which return a NavDirections while
 * the concrete classes stay private, so those functions are the only way to create a request. Each
 * request pairs a fixed action resource id with a Bundle of its arguments, and the receiving
 * screen must read the same string keys written here. The two physical variants carry five values,
 * and the two digital variants carry only the prize id and the newbie flag.
 */
package com.bridatia.claw.feature.delivery.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bridatia.claw.R

/**
 * The private constructor means this class is never instantiated; it only holds the companion
 * factories.
 */
class VipClubDialogFragmentDirections private constructor() {
    /**
     * As a data class, two requests with equal argument values compare equal and share a hash
     * code.
     */
    private data class ReplaceVipClubWithDeliveryDialog(
        public val prizeId: String,
        public val imageUrl: String?,
        public val exchangeValue: Long,
        public val fastDelivery: Boolean,
        public val newbiePrizeClaimFlow: Boolean
    ) : NavDirections {
        public override fun getActionId(): Int =
                R.id.replace_vip_club_with_delivery_dialog

        /**
         * A new Bundle is built on each call, so changing a returned Bundle does not affect later
         * calls; a null imageUrl is stored under its key as a null string.
         */
        public override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("prize_id", this.prizeId)
                result.putString("image_url", this.imageUrl)
                result.putLong("exchange_value", this.exchangeValue)
                result.putBoolean("fast_delivery", this.fastDelivery)
                result.putBoolean("newbie_prize_claim_flow", this.newbiePrizeClaimFlow)
                return result
            }
    }

    /**
     * Unlike the physical variant, this passes no image, exchange value or fast-delivery flag, so
     * the target must not expect those keys.
     */
    private data class ReplaceVipClubWithDigitalDeliveryDialog(
        public val prizeId: String,
        public val newbiePrizeClaimFlow: Boolean
    ) : NavDirections {
        public override fun getActionId(): Int =
                R.id.replace_vip_club_with_digital_delivery_dialog

        public override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("prize_id", this.prizeId)
                result.putBoolean("newbie_prize_claim_flow", this.newbiePrizeClaimFlow)
                return result
            }
    }

    /**
     * Takes the same five arguments and keys as the first physical variant; only the action id
     * differs.
     */
    private data class ReplaceVipClubAndOptionsWithDeliveryDialog(
        public val prizeId: String,
        public val imageUrl: String?,
        public val exchangeValue: Long,
        public val fastDelivery: Boolean,
        public val newbiePrizeClaimFlow: Boolean
    ) : NavDirections {
        public override fun getActionId(): Int =
                R.id.replace_vip_club_and_options_with_delivery_dialog

        public override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("prize_id", this.prizeId)
                result.putString("image_url", this.imageUrl)
                result.putLong("exchange_value", this.exchangeValue)
                result.putBoolean("fast_delivery", this.fastDelivery)
                result.putBoolean("newbie_prize_claim_flow", this.newbiePrizeClaimFlow)
                return result
            }
    }

    /**
     * Uses the same two keys as the other digital variant, but with its own action id.
     */
    private data class ReplaceVipClubAndOptionsWithDigitalDeliveryDialog(
        public val prizeId: String,
        public val newbiePrizeClaimFlow: Boolean
    ) : NavDirections {
        public override fun getActionId(): Int =
                R.id.replace_vip_club_and_options_with_digital_delivery_dialog

        public override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("prize_id", this.prizeId)
                result.putBoolean("newbie_prize_claim_flow", this.newbiePrizeClaimFlow)
                return result
            }
    }

    /**
     * Each factory passes its arguments through unchanged and in order, so swapping the two
     * Boolean arguments at a call site still compiles but sends the wrong flags.
     */
    public companion object {
        public fun replaceVipClubWithDeliveryDialog(
            prizeId: String,
            imageUrl: String?,
            exchangeValue: Long,
            fastDelivery: Boolean,
            newbiePrizeClaimFlow: Boolean
        ): NavDirections =
                ReplaceVipClubWithDeliveryDialog(prizeId, imageUrl, exchangeValue, fastDelivery,
                newbiePrizeClaimFlow)

        public fun replaceVipClubWithDigitalDeliveryDialog(prizeId: String,
                newbiePrizeClaimFlow: Boolean): NavDirections =
                ReplaceVipClubWithDigitalDeliveryDialog(prizeId, newbiePrizeClaimFlow)

        public fun replaceVipClubAndOptionsWithDeliveryDialog(
            prizeId: String,
            imageUrl: String?,
            exchangeValue: Long,
            fastDelivery: Boolean,
            newbiePrizeClaimFlow: Boolean
        ): NavDirections =
                ReplaceVipClubAndOptionsWithDeliveryDialog(prizeId, imageUrl, exchangeValue,
                fastDelivery, newbiePrizeClaimFlow)

        public fun replaceVipClubAndOptionsWithDigitalDeliveryDialog(prizeId: String,
                newbiePrizeClaimFlow: Boolean): NavDirections =
                ReplaceVipClubAndOptionsWithDigitalDeliveryDialog(prizeId, newbiePrizeClaimFlow)
    }
}
