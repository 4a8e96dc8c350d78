/*
 * Suspending callable that passes nullable prize and claw ids plus a position straight to
 * bookClaw, without checks.
 */
package com.bridatia.claw.usecase.game

import com.bridatia.claw.feature.claw.GameRepository

class BookClawUseCase(
    private val gameRepository: GameRepository
) {

    suspend operator fun invoke(prizeId: String?, clawId: String?, position: Int) =
        gameRepository.bookClaw(prizeId, clawId, position)
}
