/*
 * Asks the user repository to increment its count of session tries.
 */
package com.bridatia.claw.feature.claw.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository

class IncrementSessionTriesUseCase(private val userRepository: UserRepository) {
    operator fun invoke() {
        userRepository.incrementSessionTries()
    }
}
