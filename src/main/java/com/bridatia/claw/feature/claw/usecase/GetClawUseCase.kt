/*
 * Looks up the claw for a prize at a given position, with an optional category id, passing through
 * the repository's nullable result.
 */
package com.bridatia.claw.feature.claw.usecase

import com.bridatia.claw.feature.claw.repo.GameRepository
import com.bridatia.remote.api.game.entity.Claw

class GetClawUseCase(
    private val gameRepository: GameRepository,
) {
    suspend operator fun invoke(prizeId: String, position: Int, categoryId: String?): Claw? {
        return gameRepository.getClawWithPosition(
            prizeId,
            position,
            categoryId
        )
    }
}
