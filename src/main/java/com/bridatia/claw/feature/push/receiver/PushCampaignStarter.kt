/*
 * Reschedules pushes by reading the earliest stored prize-expiry timestamp and handing it to
 * PushCampaignManager's boot rescheduling.
 */
package com.bridatia.claw.feature.push.receiver

import com.bridatia.claw.feature.profile.repo.UserLocalDataSource
import com.bridatia.claw.feature.push.PushCampaignManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PushCampaignStarter : KoinComponent {
    /**
     * Both dependencies come from Koin lazily and resolve on first use inside onReceive.
     */
    private val pushCampaignManager by inject<PushCampaignManager>()
    private val userLocalDataSource by inject<UserLocalDataSource>()

    fun onReceive() {
        // Reschedule expiring push
        val fastestExpiringPrizeTs = userLocalDataSource.fastestExpiringPrizeTs
        pushCampaignManager.reschedulePushOnBoot(fastestExpiringPrizeTs)
    }
}
