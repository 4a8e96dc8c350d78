/*
 * Forwards one claw control action to the game repository; the call does not suspend, so nothing
 * waits for a result.
 */
package com.bridatia.claw.feature.claw.usecase

import com.bridatia.claw.feature.claw.model.ClawAction
import com.bridatia.claw.feature.claw.repo.GameRepository

class ClawActionUseCase(
    private val gameRepository: GameRepository,
) {
    operator fun invoke(action: ClawAction) {
        gameRepository.sendClawAction(action)
    }
}
