/*
 * Suspending wrapper over stopTracking, which takes no claw id, unlike StartTrackingUseCase.
 */
package com.bridatia.claw.usecase.game

import com.bridatia.claw.feature.claw.GameRepository

class StopTrackingUseCase(
    private val gameRepository: GameRepository
) {

    suspend operator fun invoke() = gameRepository.stopTracking()
}
