/*
 * Builds a ProfileViewModel for Koin by resolving nine use cases from the scope, covering profile
 * data, sound settings, auth state and the daily bonus.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.profile.vm.ProfileViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileViewModelDefinition : (Scope, DefinitionParameters) -> ProfileViewModel {
    /**
     * A missing registration for any of these nine types makes scope.get() throw during
     * construction.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = ProfileViewModel(
        getProfileFlowUseCase = scope.get(),
        fetchProfileUseCase = scope.get(),
        getSoundSettingUseCase = scope.get(),
        setSoundSettingUseCase = scope.get(),
        isUserAuthedUseCase = scope.get(),
        getDailyBonusStartTsUseCase = scope.get(),
        setDailyBonusStartTsUseCase = scope.get(),
        getDailyBonusInfoUseCase = scope.get(),
        collectDailyBonusUseCase = scope.get(),
    )
}
