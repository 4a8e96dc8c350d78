/*
 * Asks the user repository to record that a game was played.
 */
package com.bridatia.claw.feature.claw.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository

class GamePlayedUseCase(private val userRepository: UserRepository) {
    operator fun invoke() {
        userRepository.saveGamePlayed()
    }
}
