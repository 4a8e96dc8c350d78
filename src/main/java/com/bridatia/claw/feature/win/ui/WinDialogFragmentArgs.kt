/*
 * Carries the fifteen values a win dialog receives through navigation and converts them to and
 * from an Android Bundle. toBundle writes each property under a fixed snake_case key, and
 * fromBundle reads the same keys back into a new instance, so both methods must keep identical key
 * strings for a round trip to work. Reading is strict: every key has to be present, and the
 * non-null string values must not be null, otherwise fromBundle throws IllegalArgumentException
 * instead of returning partial data.
 */
package com.bridatia.claw.feature.win.ui

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Being a data class, two instances holding the same fifteen values compare equal; prizeExpireAt
 * is the only property allowed to be null.
 */
data class WinDialogFragmentArgs(
    val gameId: String,
    val prizeId: String,
    val prizePosition: Int,
    val exchangeAmount: Int,
    val imageUri: String,
    val isVip: Boolean,
    val experienceX: Int,
    val experienceY: Int,
    val level: Int,
    val newProgress: Int,
    val oldProgress: Int,
    val progressMin: Int,
    val progressMax: Int,
    val levelBonus: Int,
    val prizeExpireAt: String?
) : NavArgs {
    /**
     * Builds a new Bundle on every call and writes all properties in declaration order; no key is
     * skipped, so the result always passes every presence check in fromBundle.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("game_id", this.gameId)
        result.putString("prize_id", this.prizeId)
        result.putInt("prize_position", this.prizePosition)
        result.putInt("exchange_amount", this.exchangeAmount)
        result.putString("image_uri", this.imageUri)
        result.putBoolean("is_vip", this.isVip)
        result.putInt("experience_x", this.experienceX)
        result.putInt("experience_y", this.experienceY)
        result.putInt("level", this.level)
        result.putInt("new_progress", this.newProgress)
        result.putInt("old_progress", this.oldProgress)
        result.putInt("progress_min", this.progressMin)
        result.putInt("progress_max", this.progressMax)
        result.putInt("level_bonus", this.levelBonus)
        // The key is written even when prizeExpireAt is null, because putString stores a null
        // mapping; containsKey then reports the key as present, so fromBundle(toBundle()) yields
        // an equal object in that case too.
        result.putString("prize_expire_at", this.prizeExpireAt)
        return result
    }

    companion object {
        /**
         * Exposes fromBundle as a static method to Java callers as well. Keys are checked in
         * declaration order and the first absent one throws, so a Bundle lacking both game_id and
         * level reports only game_id.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): WinDialogFragmentArgs {
            // Sets the class loader the Bundle uses if it has to unparcel its contents before the
            // reads below.
            bundle.setClassLoader(WinDialogFragmentArgs::class.java.classLoader)
            // Each key is tested before it is read because the typed getters return a default for
            // an absent key; without this check a dropped int argument would silently become 0 and
            // a dropped boolean would become false.
            if (bundle.containsKey("game_id")) {
                // A present but null value is rejected separately: gameId, prizeId and imageUri
                // are non-null properties, so a null value throws here rather than reaching the
                // constructor.
                val gameId = bundle.getString("game_id")
                    ?: throw IllegalArgumentException("Argument \"game_id\" is marked as non-null but was passed a null value.")
                if (bundle.containsKey("prize_id")) {
                    val prizeId = bundle.getString("prize_id") ?: throw IllegalArgumentException(
                        "Argument \"prize_id\" is marked as non-null but was passed a null value."
                    )
                    if (bundle.containsKey("prize_position")) {
                        // Only the key's presence is checked; the int is taken as stored, with no
                        // range check against progressMin, progressMax or any other value.
                        val prizePosition = bundle.getInt("prize_position")
                        if (bundle.containsKey("exchange_amount")) {
                            val exchangeAmount = bundle.getInt("exchange_amount")
                            if (bundle.containsKey("image_uri")) {
                                val imageUri = bundle.getString("image_uri")
                                    ?: throw IllegalArgumentException("Argument \"image_uri\" is marked as non-null but was passed a null value.")
                                if (bundle.containsKey("is_vip")) {
                                    val isVip = bundle.getBoolean("is_vip")
                                    if (bundle.containsKey("experience_x")) {
                                        val experienceX = bundle.getInt("experience_x")
                                        if (bundle.containsKey("experience_y")) {
                                            val experienceY = bundle.getInt("experience_y")
                                            if (bundle.containsKey("level")) {
                                                val level = bundle.getInt("level")
                                                if (bundle.containsKey("new_progress")) {
                                                    val newProgress = bundle.getInt("new_progress")
                                                    if (bundle.containsKey("old_progress")) {
                                                        val oldProgress = bundle.getInt("old_progress")
                                                        if (bundle.containsKey("progress_min")) {
                                                            val progressMin = bundle.getInt("progress_min")
                                                            if (bundle.containsKey("progress_max")) {
                                                                val progressMax = bundle.getInt("progress_max")
                                                                if (bundle.containsKey("level_bonus")) {
                                                                    val levelBonus = bundle.getInt("level_bonus")
                                                                    // prize_expire_at must be present like every other
                                                                    // key, but its value is passed through as read and
                                                                    // may be null, matching the nullable property.
                                                                    if (bundle.containsKey("prize_expire_at")) {
                                                                        return WinDialogFragmentArgs(
                                                                            gameId,
                                                                            prizeId,
                                                                            prizePosition,
                                                                            exchangeAmount,
                                                                            imageUri,
                                                                            isVip,
                                                                            experienceX,
                                                                            experienceY,
                                                                            level,
                                                                            newProgress,
                                                                            oldProgress,
                                                                            progressMin,
                                                                            progressMax,
                                                                            levelBonus,
                                                                            bundle.getString("prize_expire_at")
                                                                        )
                                                                    }
                                                                    // Reached only when every key before prize_expire_at
                                                                    // was found; each throw below sits after its own
                                                                    // branch, so the message always names the first key
                                                                    // that was absent.
                                                                    throw IllegalArgumentException("Required argument \"prize_expire_at\" is missing and does not have an android:defaultValue")
                                                                }
                                                                throw IllegalArgumentException("Required argument \"level_bonus\" is missing and does not have an android:defaultValue")
                                                            }
                                                            throw IllegalArgumentException("Required argument \"progress_max\" is missing and does not have an android:defaultValue")
                                                        }
                                                        throw IllegalArgumentException("Required argument \"progress_min\" is missing and does not have an android:defaultValue")
                                                    }
                                                    throw IllegalArgumentException("Required argument \"old_progress\" is missing and does not have an android:defaultValue")
                                                }
                                                throw IllegalArgumentException("Required argument \"new_progress\" is missing and does not have an android:defaultValue")
                                            }
                                            throw IllegalArgumentException("Required argument \"level\" is missing and does not have an android:defaultValue")
                                        }
                                        throw IllegalArgumentException("Required argument \"experience_y\" is missing and does not have an android:defaultValue")
                                    }
                                    throw IllegalArgumentException("Required argument \"experience_x\" is missing and does not have an android:defaultValue")
                                }
                                throw IllegalArgumentException("Required argument \"is_vip\" is missing and does not have an android:defaultValue")
                            }
                            throw IllegalArgumentException("Required argument \"image_uri\" is missing and does not have an android:defaultValue")
                        }
                        throw IllegalArgumentException("Required argument \"exchange_amount\" is missing and does not have an android:defaultValue")
                    }
                    throw IllegalArgumentException("Required argument \"prize_position\" is missing and does not have an android:defaultValue")
                }
                throw IllegalArgumentException("Required argument \"prize_id\" is missing and does not have an android:defaultValue")
            }
            // Example: an empty Bundle fails the very first check and lands here without any other
            // key being read.
            throw IllegalArgumentException("Required argument \"game_id\" is missing and does not have an android:defaultValue")
        }
    }
}
