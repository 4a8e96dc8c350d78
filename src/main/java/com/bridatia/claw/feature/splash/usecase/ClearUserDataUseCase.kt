/*
 * Callable wrapper that asks the repository to clear stored user data and returns nothing.
 */
package com.bridatia.claw.feature.splash.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository

class ClearUserDataUseCase(private val userRepository: UserRepository) {

    operator fun invoke() {
        userRepository.clearUserData()
    }
}
