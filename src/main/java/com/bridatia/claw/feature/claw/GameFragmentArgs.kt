/*
 * Carries the five arguments a game screen needs: prize id, price, position, an optional image URL
 * and a newbie-category flag. toBundle writes each value under a fixed snake_case key, and
 * fromBundle reads the same keys back, so the two must change together. Every key is required on
 * the way in, even image_url, whose value may be null.
 */
package com.bridatia.claw.feature.claw

import android.os.Bundle
import androidx.navigation.NavArgs

data class GameFragmentArgs(
    val prizeId: String,
    val price: Long,
    val position: Int,
    val imageUrl: String?,
    val isNewbieCategory: Boolean,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("prize_id", this.prizeId)
        result.putLong("price", this.price)
        result.putInt("position", this.position)
        result.putString("image_url", this.imageUrl)
        result.putBoolean("is_newbie_category", this.isNewbieCategory)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameFragmentArgs {
            // Set before any value is read, so the bundle unparcels with the class loader that
            // loaded this class.
            bundle.classLoader = GameFragmentArgs::class.java.classLoader
            val __prizeId : String?
            if (bundle.containsKey("prize_id")) {
                __prizeId = bundle.getString("prize_id")
                if (__prizeId == null) {
                    throw IllegalArgumentException("Argument \"prize_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"prize_id\" is missing and does not have an android:defaultValue")
            }
            val __price : Long
            if (bundle.containsKey("price")) {
                // Presence of the key is the only check, so zero or negative prices pass through
                // unchanged.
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
                __imageUrl = bundle.getString("image_url")
            } else {
                throw IllegalArgumentException("Required argument \"image_url\" is missing and does not have an android:defaultValue")
            }
            val __isNewbieCategory : Boolean
            if (bundle.containsKey("is_newbie_category")) {
                __isNewbieCategory = bundle.getBoolean("is_newbie_category")
            } else {
                throw IllegalArgumentException("Required argument \"is_newbie_category\" is missing and does not have an android:defaultValue")
            }
            return GameFragmentArgs(
                prizeId = __prizeId,
                price = __price,
                position = __position,
                imageUrl = __imageUrl,
                isNewbieCategory = __isNewbieCategory,
            )
        }
    }
}
