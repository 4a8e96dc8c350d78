/*
 * Holds the six navigation arguments of the prize-details dialog and converts them to and from a
 * Bundle. toBundle writes each field under its own snake_case key, and fromBundle reads the same
 * keys back. Every key must be present in the bundle, or fromBundle throws
 * IllegalArgumentException. Of the values, only prize_id is also rejected when null.
 */
package com.bridatia.claw.feature.prize_details

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrizeDetailsDialogFragmentArgs(
    val prizeId: String,
    val price: Long,
    val position: Int,
    val imageUrl: String?,
    val userCanClawPrize: Boolean,
    val isNewbieCategory: Boolean,
) : NavArgs {
    /**
     * Keys here must match the ones fromBundle reads; renaming one on only one side makes
     * fromBundle throw for that argument.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("prize_id", this.prizeId)
        result.putLong("price", this.price)
        result.putInt("position", this.position)
        result.putString("image_url", this.imageUrl)
        result.putBoolean("user_can_claw_prize", this.userCanClawPrize)
        result.putBoolean("is_newbie_category", this.isNewbieCategory)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrizeDetailsDialogFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.classLoader = PrizeDetailsDialogFragmentArgs::class.java.classLoader
            val __prizeId : String?
            if (bundle.containsKey("prize_id")) {
                // The key can be present yet hold null, for example after putString("prize_id",
                // null), so a non-null value is checked for separately.
                __prizeId = bundle.getString("prize_id")
                if (__prizeId == null) {
                    throw IllegalArgumentException("Argument \"prize_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"prize_id\" is missing and does not have an android:defaultValue")
            }
            val __price : Long
            if (bundle.containsKey("price")) {
                // Only the key's presence is checked; the stored value itself is not validated.
                __price = bundle.getLong("price")
            } else {
                throw IllegalArgumentException("Required argument \"price\" is missing and does not have an android:defaultValue")
            }
            val __position : Int
            if (bundle.containsKey("position")) {
                __position = bundle.getInt("position")
            } else {
                throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
            }
            val __imageUrl : String?
            if (bundle.containsKey("image_url")) {
                // Unlike prize_id, a null value is accepted here: the key must exist, but
                // putString("image_url", null) gives imageUrl = null.
                __imageUrl = bundle.getString("image_url")
            } else {
                throw IllegalArgumentException("Required argument \"image_url\" is missing and does not have an android:defaultValue")
            }
            val __user_can_claw_prize : Boolean
            if (bundle.containsKey("user_can_claw_prize")) {
                __user_can_claw_prize = bundle.getBoolean("user_can_claw_prize")
            } else {
                throw IllegalArgumentException("Required argument \"user_can_claw_prize\" is missing and does not have an android:defaultValue")
            }
            val __isNewbieCategory : Boolean
            if (bundle.containsKey("is_newbie_category")) {
                __isNewbieCategory = bundle.getBoolean("is_newbie_category")
            } else {
                throw IllegalArgumentException("Required argument \"is_newbie_category\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all six keys were found and prize_id is non-null.
            return PrizeDetailsDialogFragmentArgs(
                prizeId = __prizeId,
                price = __price,
                position = __position,
                imageUrl = __imageUrl,
                userCanClawPrize = __user_can_claw_prize,
                isNewbieCategory = __isNewbieCategory,
            )
        }
    }
}
