/*
 * Exposes one action that records onboarding as passed by invoking the injected use case.
 */
package com.bridatia.claw.feature.onboarding.vm

import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.feature.splash.usecase.SetOnboardingPassedUseCase

class OnboardingViewModel(
    private val setOnboardingPassedUseCase: SetOnboardingPassedUseCase
) : AppViewModel() {

    fun onboardingPassed() = setOnboardingPassedUseCase()
}
