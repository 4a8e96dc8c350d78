/*
 * Converts the seven navigation arguments of the prize details dialog between an Android Bundle
 * and a typed data class. fromBundle reads each key and throws IllegalArgumentException when any
 * key is absent or when prize_id holds null. toBundle writes every field under the same keys, so a
 * bundle it produces always passes fromBundle's checks. Key strings must match exactly in both
 * methods.
 */
package com.bridatia.claw.feature.prize_details.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrizeDetailsDialogFragmentArgs(
    val prizeId: String,
    val position: Int,
    val imageUrl: String?,
    val userCanClawPrize: Boolean,
    val categoryId: String?,
    val categoryArcId: String?,
    val isVip: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrizeDetailsDialogFragmentArgs {
            // Sets the loader before any value is read, so contents unparceled from the bundle
            // resolve classes through this class's loader.
            bundle.classLoader = PrizeDetailsDialogFragmentArgs::class.java.classLoader
            // Every argument is required; presence is checked in declaration order
            return PrizeDetailsDialogFragmentArgs(
                prizeId = bundle.getString("prize_id").also {
                    // The check runs after the read because getString returns null both for a
                    // missing key and for a stored null; containsKey separates the two, and a
                    // present null then reaches the elvis throw.
                    if (!bundle.containsKey("prize_id"))
                        throw IllegalArgumentException("Required argument \"prize_id\" is missing and does not have an android:defaultValue")
                }?: throw IllegalArgumentException("Argument \"prize_id\" is marked as non-null but was passed a null value."),
                position = bundle.getInt("position").also {
                    // getInt returns 0 for an absent key, so without this check a missing position
                    // would quietly become 0.
                    if (!bundle.containsKey("position"))
                        throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
                },
                imageUrl = bundle.getString("image_url").also {
                    // imageUrl may be null, but its key must still be present; a bundle mapping
                    // image_url to null passes.
                    if (!bundle.containsKey("image_url"))
                        throw IllegalArgumentException("Required argument \"image_url\" is missing and does not have an android:defaultValue")
                },
                userCanClawPrize = bundle.getBoolean("user_can_claw_prize").also {
                    // getBoolean returns false for an absent key, so only containsKey reveals that
                    // the key is missing.
                    if (!bundle.containsKey("user_can_claw_prize"))
                        throw IllegalArgumentException("Required argument \"user_can_claw_prize\" is missing and does not have an android:defaultValue")
                },
                categoryId = bundle.getString("category_id").also {
                    if (!bundle.containsKey("category_id"))
                        throw IllegalArgumentException("Required argument \"category_id\" is missing and does not have an android:defaultValue")
                },
                categoryArcId = bundle.getString("category_arc_id").also {
                    if (!bundle.containsKey("category_arc_id"))
                        throw IllegalArgumentException("Required argument \"category_arc_id\" is missing and does not have an android:defaultValue")
                },
                isVip = bundle.getBoolean("is_vip").also {
                    if (!bundle.containsKey("is_vip"))
                        throw IllegalArgumentException("Required argument \"is_vip\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }

    /**
     * Null strings are still put under their keys, which keeps containsKey true for them when the
     * bundle goes back through fromBundle.
     */
    fun toBundle(): Bundle = Bundle().apply {
            putString("prize_id", prizeId)
            putInt("position", position)
            putString("image_url", imageUrl)
            putBoolean("user_can_claw_prize", userCanClawPrize)
            putString("category_id", categoryId)
            putString("category_arc_id", categoryArcId)
            putBoolean("is_vip", isVip)
    }
}
