/*
 * Suspending lookup that hands a nullable prize id and a position unchanged to getClawWithPosition
 * on the game repository.
 */
package com.bridatia.claw.usecase.game

import com.bridatia.claw.feature.claw.GameRepository

class GetClawUseCase(
    private val gameRepository: GameRepository
) {

    suspend operator fun invoke(prizeId: String?, position: Int) =
        gameRepository.getClawWithPosition(prizeId, position)
}
