/*
 * Pairs socket start and close on the game repository: startSocket returns the repository's
 * result, stopSocket returns Unit.
 */
package com.bridatia.claw.usecase.game

import com.bridatia.claw.feature.claw.GameRepository

class ConnectToRoomWSUseCase(
    private val gameRepository: GameRepository
) {

    fun startSocket() = gameRepository.startSocket()

    fun stopSocket() {
        gameRepository.closeSocket()
    }
}
