/*
 * Suspends until the game repository's leaveClaw call finishes; nothing is returned.
 */
package com.bridatia.claw.feature.claw.usecase

import com.bridatia.claw.feature.claw.repo.GameRepository

class LeaveClawUseCase(
    private val gameRepository: GameRepository,
) {
    suspend operator fun invoke() {
        gameRepository.leaveClaw()
    }
}
