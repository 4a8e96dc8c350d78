/*
 * Calls PushCampaignManager.reschedulePushOnBoot on onReceive; Koin injects the manager lazily on
 * first use.
 */
package com.bridatia.claw.feature.push

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PushCampaignStarter : KoinComponent {
    private val pushCampaignManager: PushCampaignManager by inject()

    fun onReceive() {
        pushCampaignManager.reschedulePushOnBoot()
    }
}
