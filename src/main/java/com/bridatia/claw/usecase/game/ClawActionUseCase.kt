/*
 * Forwards one ClawAction to the game repository's sendClawAction without suspending and returns
 * whatever that call returns.
 */
package com.bridatia.claw.usecase.game

import com.bridatia.claw.feature.claw.ClawAction
import com.bridatia.claw.feature.claw.GameRepository

class ClawActionUseCase(
    private val gameRepository: GameRepository
) {

    operator fun invoke(action: ClawAction) = gameRepository.sendClawAction(action)
}
