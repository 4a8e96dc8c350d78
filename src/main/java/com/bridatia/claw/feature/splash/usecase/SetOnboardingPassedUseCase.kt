/*
 * Callable wrapper that marks onboarding as passed through the repository and takes no arguments.
 */
package com.bridatia.claw.feature.splash.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository

class SetOnboardingPassedUseCase(private val userRepository: UserRepository) {

    operator fun invoke() {
        userRepository.setOnboardingPassed()
    }
}
