/*
 * Suspends while the game repository stops tracking; the return simply passes Unit through.
 */
package com.bridatia.claw.feature.claw.usecase

import com.bridatia.claw.feature.claw.repo.GameRepository

class StopTrackingUseCase(
    private val gameRepository: GameRepository,
) {
    suspend operator fun invoke() {
        return gameRepository.stopTracking()
    }
}
