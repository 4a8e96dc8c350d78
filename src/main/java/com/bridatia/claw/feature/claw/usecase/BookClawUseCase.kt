/*
 * Reserves a claw for a prize at the given position, with an optional category id, passing
 * everything to the game repository and returning its Result<Game> unchanged.
 */
package com.bridatia.claw.feature.claw.usecase

import com.bridatia.claw.feature.claw.repo.GameRepository
import com.bridatia.remote.api.Result
import com.bridatia.remote.api.game.entity.Game

class BookClawUseCase(
    private val gameRepository: GameRepository,
) {
    suspend operator fun invoke(prizeId: String, clawId: String, position: Int, categoryId: String?): Result<Game> {
        return gameRepository.bookClaw(prizeId, clawId, position, categoryId)
    }
}
