/*
 * Suspending wrapper that passes a nullable claw id to startTracking on the game repository.
 */
package com.bridatia.claw.usecase.game

import com.bridatia.claw.feature.claw.GameRepository

class StartTrackingUseCase(
    private val gameRepository: GameRepository
) {

    suspend operator fun invoke(clawId: String?) = gameRepository.startTracking(clawId)
}
