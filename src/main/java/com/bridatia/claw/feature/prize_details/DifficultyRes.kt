/*
 * Maps a game difficulty to the drawable and string resources shown for it: an icon, a label and a
 * longer comment. EASY and NEWBIES share the same resources, and all three lookups use the same
 * branches, so adding a difficulty needs a branch in each.
 */
package com.bridatia.claw.feature.prize_details

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bridatia.claw.R
import com.bridatia.remote.api.showcase.entity.GameDifficulty

internal object DifficultyRes {

    @DrawableRes
    fun icon(difficulty: GameDifficulty?): Int {
        // A null or unlisted difficulty yields 0, which is not a resource id; the prize dialog
        // only calls these with a non-null difficulty.
        return when (difficulty) {
            GameDifficulty.EASY, GameDifficulty.NEWBIES -> R.drawable.ic_difficulty_easy
            GameDifficulty.MEDIUM -> R.drawable.ic_difficulty_medium
            GameDifficulty.HARD -> R.drawable.ic_difficulty_hard
            GameDifficulty.ULTRAHARD -> R.drawable.ic_difficulty_x_hard
            else -> 0
        }
    }

    @StringRes
    fun text(difficulty: GameDifficulty?): Int {
        return when (difficulty) {
            GameDifficulty.EASY, GameDifficulty.NEWBIES -> R.string.difficulty_easy
            GameDifficulty.MEDIUM -> R.string.difficulty_medium
            GameDifficulty.HARD -> R.string.difficulty_hard
            GameDifficulty.ULTRAHARD -> R.string.difficulty_x_hard
            else -> 0
        }
    }

    @StringRes
    fun comment(difficulty: GameDifficulty?): Int {
        return when (difficulty) {
            GameDifficulty.EASY, GameDifficulty.NEWBIES -> R.string.difficulty_easy_comment
            GameDifficulty.MEDIUM -> R.string.difficulty_medium_comment
            GameDifficulty.HARD -> R.string.difficulty_hard_comment
            GameDifficulty.ULTRAHARD -> R.string.difficulty_x_hard_comment
            else -> 0
        }
    }
}
