/*
 * Difficulty levels, each carrying the exact text that byValue matches.
 */
package com.bridatia.remote.api.showcase.entity

enum class GameDifficulty(val value: String) {
    EASY("Easy"),
    MEDIUM("Medium"),
    HARD("Hard"),
    ULTRAHARD("UltraHard"),
    NEWBIES("ForNewbies");

    companion object {
        /**
         * Matching is case-sensitive: "Easy" gives EASY, "easy" or null gives null.
         */
        fun byValue(value: String?): GameDifficulty? {
            return GameDifficulty.values().find { it.value == value }
        }
    }
}
