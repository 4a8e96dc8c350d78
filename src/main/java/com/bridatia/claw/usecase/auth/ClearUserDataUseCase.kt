/*
 * Callable as a function, it forwards to the repository to clear user data.
 */
package com.bridatia.claw.usecase.auth

import com.bridatia.claw.feature.profile.UserRepository

class ClearUserDataUseCase(
    private val userRepository: UserRepository,
) {
    operator fun invoke() = userRepository.clearUserData()
}
