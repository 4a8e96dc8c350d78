/*
 * Describes one scheduled local notification and builds explicit intents for PushAlarmReceiver
 * that carry its title, text, analytics tag, optional icon, version stamp and push type. Each
 * builder fills the same extras and differs only in the PushType name it writes, so the receiving
 * side can tell the kinds apart. The one-hour return intent needs no instance because its wording
 * is fixed.
 */
package com.bridatia.claw.feature.push.model

import android.content.Context
import android.content.Intent
import com.bridatia.claw.feature.push.receiver.PushAlarmReceiver

data class PushAlarm(
    val title: String,
    val text: String,
    val analytics: String,
    val inDays: Int = 0,
    val inHours: Int = 0,
    val icon: String? = null
) {
    /**
     * These key strings are read back by PushService under identical private literals, so a rename
     * here must also be made there.
     */
    companion object {
        const val PARAM_TITLE = "title"
        const val PARAM_TEXT = "text"
        const val PARAM_TYPE = "type"
        const val PARAM_ANALYTICS = "analytics"
        const val PARAM_ICON = "icon"
        const val PARAM_VERSION = "version"

        /**
         * PushService.isActualVersion compares the version extra against the literal 1, so raising
         * this without changing that check makes every new alarm look outdated.
         */
        const val ACTUAL_VERSION = 1

        /**
         * Puts no icon extra, so the receiver reads a null icon for this push.
         */
        fun getOneHourReturnPushAlarmIntent(context: Context): Intent {
            return Intent(context.applicationContext, PushAlarmReceiver::class.java).apply {
                putExtra(PARAM_TITLE, "Claw machines are waiting for you! \uD83D\uDE43")
                putExtra(PARAM_TEXT, "Come back and win a prize!")
                // Stored as the enum name so PushType.byName can turn the string back into a
                // constant.
                putExtra(PARAM_TYPE, PushType.ONE_HOUR_RETURN_PUSH.name)
                putExtra(PARAM_ANALYTICS, "return_1_hour")
                putExtra(PARAM_VERSION, ACTUAL_VERSION)
            }
        }
    }

    /**
     * Copies this alarm's own title, text, analytics and icon under the daily bonus type.
     */
    fun getDailyPushAlarmIntent(context: Context): Intent {
        return Intent(context.applicationContext, PushAlarmReceiver::class.java).apply {
            putExtra(PARAM_TITLE, title)
            putExtra(PARAM_TEXT, text)
            putExtra(PARAM_TYPE, PushType.DAILY_BONUS_PUSH.name)
            putExtra(PARAM_ANALYTICS, analytics)
            putExtra(PARAM_VERSION, ACTUAL_VERSION)
            // A null icon is still written under its key, and getStringExtra later returns null
            // for it.
            putExtra(PARAM_ICON, icon)
        }
    }

    fun getReturnPushAlarmIntent(context: Context): Intent {
        return Intent(context.applicationContext, PushAlarmReceiver::class.java).apply {
            putExtra(PARAM_TITLE, title)
            putExtra(PARAM_TEXT, text)
            putExtra(PARAM_TYPE, PushType.DAYS_RETURN_PUSH.name)
            putExtra(PARAM_ANALYTICS, analytics)
            putExtra(PARAM_VERSION, ACTUAL_VERSION)
            putExtra(PARAM_ICON, icon)
        }
    }

    fun getExpiringPushAlarmIntent(context: Context): Intent {
        return Intent(context.applicationContext, PushAlarmReceiver::class.java).apply {
            putExtra(PARAM_TITLE, title)
            putExtra(PARAM_TEXT, text)
            putExtra(PARAM_TYPE, PushType.EXPIRING_PRIZE_PUSH.name)
            putExtra(PARAM_ANALYTICS, analytics)
            putExtra(PARAM_VERSION, ACTUAL_VERSION)
            putExtra(PARAM_ICON, icon)
        }
    }
}
