/*
 * Holds the coins dialog's navigation arguments and converts them to and from a Bundle under fixed
 * snake_case keys. toBundle and fromBundle must use the same key strings, or values are lost or
 * required-argument errors are thrown. fromBundle fills defaults for absent optional keys.
 */
package com.bridatia.claw.feature.coins.ui

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The defaults here match the fallbacks in fromBundle: -1 for prizePosition and exchangeValue,
 * null for strings, false for flags. Only from and isVip have no default.
 */
data class CoinsDialogFragmentArgs(
    val prizeId: String? = null,
    val prizePosition: Int = -1,
    val newbieTitle: Boolean = false,
    val from: String,
    val returnToRooms: Boolean = false,
    val newbiePrizeClaimFlow: Boolean = false,
    val isDigitalPrize: Boolean = false,
    val imageUrl: String? = null,
    val exchangeValue: Long = -1L,
    val fastDelivery: Boolean = false,
    val isVip: Boolean
) : NavArgs {
    /**
     * Every field is written, including null strings, so a bundle built here holds all eleven keys
     * and fromBundle never takes a default branch for it.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("prize_id", this.prizeId)
        result.putInt("prize_position", this.prizePosition)
        result.putBoolean("newbie_title", this.newbieTitle)
        result.putString("from", this.from)
        result.putBoolean("return_to_rooms", this.returnToRooms)
        result.putBoolean("newbie_prize_claim_flow", this.newbiePrizeClaimFlow)
        result.putBoolean("is_digital_prize", this.isDigitalPrize)
        result.putString("image_url", this.imageUrl)
        result.putLong("exchange_value", this.exchangeValue)
        result.putBoolean("fast_delivery", this.fastDelivery)
        result.putBoolean("is_vip", this.isVip)
        return result
    }

    companion object {
        /**
         * Lets Java callers write CoinsDialogFragmentArgs.fromBundle(bundle) without going through
         * Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CoinsDialogFragmentArgs {
            // Sets the class loader that the bundle uses when it unparcels its contents, before
            // any key is read.
            bundle.classLoader = CoinsDialogFragmentArgs::class.java.classLoader
            val it = bundle
            // Throws IllegalArgumentException if "from" is absent or null, or if "is_vip" is
            // absent. For example, a bundle holding only from="rooms" and is_vip=true yields
            // prizePosition -1, exchangeValue -1L, null prizeId and imageUrl, and all other flags
            // false.
            return CoinsDialogFragmentArgs(
                prizeId = if (it.containsKey("prize_id")) it.getString("prize_id") else null,
                prizePosition = if (it.containsKey("prize_position")) it.getInt("prize_position") else -1,
                newbieTitle = if (it.containsKey("newbie_title")) it.getBoolean("newbie_title") else false,
                from = if (it.containsKey("from")) it.getString("from") ?: throw IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.") else throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue"),
                returnToRooms = if (it.containsKey("return_to_rooms")) it.getBoolean("return_to_rooms") else false,
                newbiePrizeClaimFlow = if (it.containsKey("newbie_prize_claim_flow")) it.getBoolean("newbie_prize_claim_flow") else false,
                isDigitalPrize = if (it.containsKey("is_digital_prize")) it.getBoolean("is_digital_prize") else false,
                imageUrl = if (it.containsKey("image_url")) bundle.getString("image_url") else null,
                exchangeValue = if (it.containsKey("exchange_value")) bundle.getLong("exchange_value") else -1L,
                fastDelivery = if (it.containsKey("fast_delivery")) bundle.getBoolean("fast_delivery") else false,
                isVip = if (it.containsKey("is_vip")) it.getBoolean("is_vip") else throw IllegalArgumentException("Required argument \"is_vip\" is missing and does not have an android:defaultValue")
            )
        }
    }
}
