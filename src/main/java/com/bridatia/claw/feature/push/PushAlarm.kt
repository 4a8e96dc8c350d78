/*
 * Describes a scheduled local push and builds the Intents that deliver it to PushAlarmReceiver,
 * with values stored as extras under the shared PARAM_ keys. Both builders stamp ACTUAL_VERSION,
 * which PushService.isActualVersion compares against so that intents of another version can be
 * told apart.
 */
package com.bridatia.claw.feature.push

import android.content.Context
import android.content.Intent

//Entity
data class PushAlarm(
    val title: String,
    val text: String,
    val analytics: String,
    val inDays: Int = 0,
    val inHours: Int = 0,
    val icon: String? = null
) {
    companion object {
        const val ACTUAL_VERSION = 1
        const val PARAM_TITLE = "title"
        const val PARAM_TEXT = "text"
        const val PARAM_TYPE = "type"
        const val PARAM_ANALYTICS = "analytics"
        const val PARAM_VERSION = "version"
        const val PARAM_ICON = "icon"

        /**
         * Builds a fixed-text ONE_HOUR_RETURN_PUSH alarm; it needs no PushAlarm instance and so
         * carries no icon extra.
         */
        fun getOneHourReturnPushAlarmIntent(context: Context): Intent {
            return Intent(context.applicationContext, PushAlarmReceiver::class.java).apply {
                putExtra(PARAM_TITLE, "Claw machines are waiting for you! \uD83D\uDE43")
                putExtra(PARAM_TEXT, "Come back and win a prize!")
                putExtra(PARAM_TYPE, PushType.ONE_HOUR_RETURN_PUSH.name)
                putExtra(PARAM_ANALYTICS, "return_1_hour")
                putExtra(PARAM_VERSION, ACTUAL_VERSION)
            }
        }
    }

    /**
     * Copies this alarm's title, text, analytics and icon and always uses the DAILY_BONUS_PUSH
     * type; inDays and inHours are not written into the Intent.
     */
    fun getDailyPushAlarmIntent(context: Context): Intent {
        return Intent(context.applicationContext, PushAlarmReceiver::class.java).apply {
            putExtra(PARAM_TITLE, title)
            putExtra(PARAM_TEXT, text)
            putExtra(PARAM_TYPE, PushType.DAILY_BONUS_PUSH.name)
            putExtra(PARAM_ANALYTICS, analytics)
            putExtra(PARAM_VERSION, ACTUAL_VERSION)
            putExtra(PARAM_ICON, icon)
        }
    }
}
