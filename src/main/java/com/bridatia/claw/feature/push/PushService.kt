/*
 * A background job that turns an alarm Intent into a shown notification. getIntent copies the
 * alarm's string extras into a service Intent, enqueueWork submits it under job id 1, and
 * onHandleWork reads the extras back and hands them to PushBuilder.sendPush. isActualVersion lets
 * callers drop alarm Intents whose version extra differs from PushAlarm.ACTUAL_VERSION.
 */
package com.bridatia.claw.feature.push

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import timber.log.Timber

class PushService : JobIntentService() {

    companion object {
        const val CONST_NOTIFICATION_ID = 5903
        /**
         * These keys repeat PushAlarm's values, and both sets must stay equal; otherwise getIntent
         * copies nulls and the work is dropped.
         */
        private const val PARAM_TITLE = "title"
        private const val PARAM_TEXT = "text"
        private const val PARAM_TYPE = "type"
        private const val PARAM_ANALYTICS = "analytics"
        private const val PARAM_ICON = "icon"

        fun getIntent(context: Context, alarmIntent: Intent): Intent {
            return Intent(context, PushService::class.java).apply {
                putExtra(
                    PARAM_TITLE,
                    alarmIntent.getStringExtra(PARAM_TITLE)
                )
                putExtra(PARAM_TEXT, alarmIntent.getStringExtra(PARAM_TEXT))
                putExtra(PARAM_TYPE, alarmIntent.getStringExtra(PARAM_TYPE))
                putExtra(
                    PARAM_ANALYTICS,
                    alarmIntent.getStringExtra(PARAM_ANALYTICS)
                )
                putExtra(PARAM_ICON, alarmIntent.getStringExtra(PARAM_ICON))
            }
        }

        fun enqueueWork(context: Context, intent: Intent) {
            enqueueWork(
                context,
                PushService::class.java,
                1,
                intent
            )
        }

        /**
         * A missing version extra defaults to -1, which never equals ACTUAL_VERSION, so such
         * intents fail the check.
         */
        fun isActualVersion(alarmIntent: Intent): Boolean {
            return alarmIntent.getIntExtra(
                PushAlarm.PARAM_VERSION,
                -1
            ) == PushAlarm.ACTUAL_VERSION
        }
    }

    override fun onHandleWork(serviceIntent: Intent) {
        Timber.d("PushService: onHandleWork $serviceIntent")
        // Title, text and type are required, and if any is missing the job returns with no
        // notification; a missing analytics value becomes "unknown".
        val title = serviceIntent.getStringExtra(PARAM_TITLE) ?: return
        val text = serviceIntent.getStringExtra(PARAM_TEXT) ?: return
        val type = serviceIntent.getStringExtra(PARAM_TYPE) ?: return
        val analytics = serviceIntent.getStringExtra(PARAM_ANALYTICS)
        val icon = serviceIntent.getStringExtra(PARAM_ICON)
        PushBuilder.sendPush(
            context = applicationContext,
            pushTypeName = type,
            title = title,
            body = text,
            analyticsEvent = analytics ?: "unknown",
            iconName = icon
        )
    }

    private fun onHandleIntent(intent: Intent) {

    }
}
