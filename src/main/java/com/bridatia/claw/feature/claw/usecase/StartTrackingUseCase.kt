/*
 * Suspends while the game repository starts tracking the claw with the given id; nothing is
 * returned.
 */
package com.bridatia.claw.feature.claw.usecase

import com.bridatia.claw.feature.claw.repo.GameRepository

class StartTrackingUseCase(
    private val gameRepository: GameRepository,
) {
    suspend operator fun invoke(clawId: String) {
        return gameRepository.startTracking(clawId)
    }
}
