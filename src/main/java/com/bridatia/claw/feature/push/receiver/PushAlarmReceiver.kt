package com.bridatia.claw.feature.push.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.bridatia.claw.feature.push.service.PushService

/**
 * Target of the campaign alarms that PushCampaignManager schedules: an alarm of the current
 * version is handed to PushService, which posts the notification.
 */
class PushAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (PushService.isActualVersion(intent)) {
            PushService.enqueueWork(context, PushService.getIntent(context, intent))
        }
    }
}
