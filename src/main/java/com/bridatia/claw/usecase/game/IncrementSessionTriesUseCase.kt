/*
 * Calls incrementSessionTries on the user repository, returning Unit and discarding any result.
 */
package com.bridatia.claw.usecase.game

import com.bridatia.claw.feature.profile.UserRepository

class IncrementSessionTriesUseCase(
    private val userRepository: UserRepository
) {

    operator fun invoke() {
        userRepository.incrementSessionTries()
    }
}
