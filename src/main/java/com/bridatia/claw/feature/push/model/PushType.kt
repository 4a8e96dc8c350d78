/*
 * Kinds of push the app shows, addressable by name.
 */
package com.bridatia.claw.feature.push.model

enum class PushType {
    REMOTE_PUSH, ONE_HOUR_RETURN_PUSH, DAILY_BONUS_PUSH, DAYS_RETURN_PUSH, EXPIRING_PRIZE_PUSH;

    companion object {
        /**
         * Returns null for an unknown name instead of throwing as valueOf does.
         */
        fun byName(name: String): PushType? {
            return values().find {
                it.name == name
            }
        }
    }
}
