/*
 * Suspending wrapper around the game repository's leaveClaw that returns its result unchanged.
 */
package com.bridatia.claw.usecase.game

import com.bridatia.claw.feature.claw.GameRepository

class LeaveClawUseCase(
    private val gameRepository: GameRepository
) {

    suspend operator fun invoke() = gameRepository.leaveClaw()
}
