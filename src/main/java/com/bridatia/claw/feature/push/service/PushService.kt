/*
 * Turns alarm intents into shown notifications in the background. getIntent copies the alarm's
 * string extras into a service intent, enqueueWork queues it, and onHandleWork reads them back and
 * calls PushBuilder.sendPush. isActualVersion lets callers drop intents stamped with another
 * version.
 */
package com.bridatia.claw.feature.push.service

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.bridatia.claw.feature.push.PushBuilder
import timber.log.Timber

class PushService : JobIntentService() {

    companion object {
        const val CONST_NOTIFICATION_ID = 5903

        private const val PARAM_TITLE = "title"
        private const val PARAM_TEXT = "text"
        private const val PARAM_TYPE = "type"
        private const val PARAM_ANALYTICS = "analytics"
        private const val PARAM_ICON = "icon"

        /**
         * The version extra is not copied; any missing string extra is carried over as null.
         */
        fun getIntent(context: Context, alarmIntent: Intent): Intent {
            return Intent(context, PushService::class.java).apply {
                putExtra(PARAM_TITLE, alarmIntent.getStringExtra(PARAM_TITLE))
                putExtra(PARAM_TEXT, alarmIntent.getStringExtra(PARAM_TEXT))
                putExtra(PARAM_TYPE, alarmIntent.getStringExtra(PARAM_TYPE))
                putExtra(PARAM_ANALYTICS, alarmIntent.getStringExtra(PARAM_ANALYTICS))
                putExtra(PARAM_ICON, alarmIntent.getStringExtra(PARAM_ICON))
            }
        }

        fun enqueueWork(context: Context, intent: Intent) {
            // JobIntentService needs the same job id every time for this class, here 1.
            JobIntentService.enqueueWork(context, PushService::class.java, 1, intent)
        }

        fun isActualVersion(alarmIntent: Intent): Boolean {
            // A missing version extra yields -1 and fails; 1 matches PushAlarm.ACTUAL_VERSION.
            return alarmIntent.getIntExtra("version", -1) == 1
        }
    }

    override fun onHandleWork(serviceIntent: Intent) {
        Timber.d("PushService: onHandleWork $serviceIntent")
        // Title, text and type are required; if any is missing the work ends without a
        // notification.
        val title = serviceIntent.getStringExtra(PARAM_TITLE) ?: return
        val text = serviceIntent.getStringExtra(PARAM_TEXT) ?: return
        val type = serviceIntent.getStringExtra(PARAM_TYPE) ?: return
        val analytics = serviceIntent.getStringExtra(PARAM_ANALYTICS)
        val icon = serviceIntent.getStringExtra(PARAM_ICON)

        // A missing analytics tag becomes "unknown"; the icon may stay null.
        PushBuilder.sendPush(applicationContext, type, title, text, analytics ?: "unknown", icon)
    }

    private fun onHandleIntent(intent: Intent) {

    }
}
