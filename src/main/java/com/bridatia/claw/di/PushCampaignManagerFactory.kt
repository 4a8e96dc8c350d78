/*
 * Creates a PushCampaignManager from the Android Context registered with Koin; androidContext
 * throws if Koin was started without one, so it must be set at startup.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.push.PushCampaignManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PushCampaignManagerFactory : Function2<Scope, DefinitionParameters, PushCampaignManager> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PushCampaignManager {
        return PushCampaignManager(
            context = scope.androidContext(),
        )
    }
}
