/*
 * Callable as a function, it returns whatever the repository reports for onboarding passed.
 */
package com.bridatia.claw.usecase.auth

import com.bridatia.claw.feature.profile.UserRepository

class IsOnboardingPassedUseCase(
    private val userRepository: UserRepository,
) {
    operator fun invoke() = userRepository.isOnboardingPassed()
}
