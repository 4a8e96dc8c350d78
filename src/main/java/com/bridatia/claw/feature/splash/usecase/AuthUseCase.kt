/*
 * Exposes the repository's suspending token check as one callable use case.
 */
package com.bridatia.claw.feature.splash.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository

class AuthUseCase(private val userRepository: UserRepository) {

    suspend operator fun invoke() = userRepository.checkToken()
}
