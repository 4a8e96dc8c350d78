/*
 * Sends a socket ping by calling the game repository, without suspending.
 */
package com.bridatia.claw.feature.claw.usecase

import com.bridatia.claw.feature.claw.repo.GameRepository

class PingWSUseCase(
    private val gameRepository: GameRepository,
) {
    operator fun invoke() {
        gameRepository.pingWs()
    }
}
