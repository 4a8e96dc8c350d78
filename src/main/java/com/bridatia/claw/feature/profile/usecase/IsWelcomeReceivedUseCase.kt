/*
 * Reads the repository's welcome-received flag synchronously, with no suspension, and returns it
 * unchanged.
 */
package com.bridatia.claw.feature.profile.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository

class IsWelcomeReceivedUseCase(private val userRepository: UserRepository) {
    operator fun invoke(): Boolean {
        return userRepository.isWelcomeReceived()
    }
}
