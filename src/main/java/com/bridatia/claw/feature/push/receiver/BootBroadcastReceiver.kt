package com.bridatia.claw.feature.push.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Alarms do not survive a reboot: this receiver (disabled until PushCampaignManager enables it)
 * reschedules them through PushCampaignStarter.
 */
class BootBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            PushCampaignStarter().onReceive()
        }
    }
}
