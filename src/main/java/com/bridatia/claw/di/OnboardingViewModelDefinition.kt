/*
 * Builds an OnboardingViewModel, taking from the Koin scope only the use case that records
 * onboarding as passed.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.onboarding.vm.OnboardingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OnboardingViewModelDefinition {

    operator fun invoke(scope: Scope, params: DefinitionParameters): OnboardingViewModel =
        OnboardingViewModel(
            setOnboardingPassedUseCase = scope.get()
        )
}
