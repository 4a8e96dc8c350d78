/*
 * Callable wrapper that reports from the repository whether onboarding has been passed.
 */
package com.bridatia.claw.feature.splash.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository

class IsOnboardingPassedUseCase(private val userRepository: UserRepository) {

    operator fun invoke() = userRepository.isOnboardingPassed()
}
