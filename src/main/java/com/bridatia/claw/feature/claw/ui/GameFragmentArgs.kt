/*
 * Carries the game screen's navigation arguments and converts them to and from a Bundle under
 * fixed snake_case keys. toBundle writes every field, including null optional strings, and
 * fromBundle reads them back under the same keys, so the two must change together. fromBundle
 * requires every key, even for nullable fields. It throws IllegalArgumentException when a key is
 * absent, or when prize_id or difficulty holds null.
 */
package com.bridatia.claw.feature.claw.ui

import android.os.Bundle

import androidx.navigation.NavArgs

data class GameFragmentArgs(
    val prizeId: String,
    val price: Long,
    val difficulty: String,
    val position: Int,
    val imageUrl: String?,
    val categoryId: String?,
    val categoryArcId: String?
) : NavArgs {

    /**
     * Null imageUrl, categoryId or categoryArcId values are still stored as present keys, and
     * fromBundle's containsKey checks depend on that.
     */
    fun toBundle() = Bundle().apply {
        putString("prize_id", prizeId)
        putLong("price", price)
        putString("difficulty", difficulty)
        putInt("position", position)
        putString("image_url", imageUrl)
        putString("category_id", categoryId)
        putString("category_arc_id", categoryArcId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameFragmentArgs {
            bundle.setClassLoader(GameFragmentArgs::class.java.classLoader)
            // Checking the key before reading it gives an absent key a different error message
            // from a key that holds null.
            if (!bundle.containsKey("prize_id")) {
                throw IllegalArgumentException("Required argument \"prize_id\" is missing and does not have an android:defaultValue")
            }
            val prizeId = bundle.getString("prize_id")
                ?: throw IllegalArgumentException("Argument \"prize_id\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("price")) {
                throw IllegalArgumentException("Required argument \"price\" is missing and does not have an android:defaultValue")
            }
            // getLong and getInt return 0 instead of failing when the stored value has the wrong
            // type, so for price and position only the key's presence is enforced.
            val price = bundle.getLong("price")
            if (!bundle.containsKey("difficulty")) {
                throw IllegalArgumentException("Required argument \"difficulty\" is missing and does not have an android:defaultValue")
            }
            val difficulty = bundle.getString("difficulty")
                ?: throw IllegalArgumentException("Argument \"difficulty\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("position")) {
                throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
            }
            val position = bundle.getInt("position")
            // A nullable argument still needs its key. A bundle built by toBundle has the key even
            // when the value is null, because putString stores the null.
            if (!bundle.containsKey("image_url")) {
                throw IllegalArgumentException("Required argument \"image_url\" is missing and does not have an android:defaultValue")
            }
            val imageUrl = bundle.getString("image_url")
            if (!bundle.containsKey("category_id")) {
                throw IllegalArgumentException("Required argument \"category_id\" is missing and does not have an android:defaultValue")
            }
            val categoryId = bundle.getString("category_id")
            if (!bundle.containsKey("category_arc_id")) {
                throw IllegalArgumentException("Required argument \"category_arc_id\" is missing and does not have an android:defaultValue")
            }
            val categoryArcId = bundle.getString("category_arc_id")
            return GameFragmentArgs(
                prizeId = prizeId,
                price = price,
                difficulty = difficulty,
                position = position,
                imageUrl = imageUrl,
                categoryId = categoryId,
                categoryArcId = categoryArcId
            )
        }
    }
}
