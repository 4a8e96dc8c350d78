/*
 * Callable as a function, it tells the repository to mark onboarding as passed.
 */
package com.bridatia.claw.usecase.auth

import com.bridatia.claw.feature.profile.UserRepository

class SetOnboardingPassedUseCase(
    private val userRepository: UserRepository,
) {
    operator fun invoke() = userRepository.setOnboardingPassed()
}
