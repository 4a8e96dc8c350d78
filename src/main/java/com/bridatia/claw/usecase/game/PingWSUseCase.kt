/*
 * Calls pingWs on the game repository synchronously and returns its result.
 */
package com.bridatia.claw.usecase.game

import com.bridatia.claw.feature.claw.GameRepository

class PingWSUseCase(
   private val gameRepository: GameRepository
) {

    operator fun invoke() = gameRepository.pingWs()
}
