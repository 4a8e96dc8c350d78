/*
 * Suspends while the user repository checks the token and returns its Boolean answer unchanged.
 */
package com.bridatia.claw.usecase.auth

import com.bridatia.claw.feature.profile.UserRepository

class AuthUseCase(
    private val userRepository: UserRepository,
) {
    suspend operator fun invoke(): Boolean = userRepository.checkToken()
}
