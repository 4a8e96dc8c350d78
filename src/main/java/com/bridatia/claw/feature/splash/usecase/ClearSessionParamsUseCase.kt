/*
 * Callable wrapper that asks the repository to clear session parameters and returns nothing.
 */
package com.bridatia.claw.feature.splash.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository

class ClearSessionParamsUseCase(private val userRepository: UserRepository) {

    operator fun invoke() {
        userRepository.clearSessionParams()
    }
}
