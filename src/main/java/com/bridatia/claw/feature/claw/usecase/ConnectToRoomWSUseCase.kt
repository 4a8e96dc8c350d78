/*
 * Starts and stops the room socket through the game repository; startSocket hands back the channel
 * that socket updates arrive on.
 */
package com.bridatia.claw.feature.claw.usecase

import com.bridatia.claw.feature.claw.repo.GameRepository
import com.bridatia.claw.websocket.SocketUpdate
import kotlinx.coroutines.channels.Channel

class ConnectToRoomWSUseCase(
    private val gameRepository: GameRepository,
) {
    fun stopSocket() {
        gameRepository.closeSocket()
    }

    fun startSocket() : Channel<SocketUpdate> {
        return gameRepository.startSocket()
    }
}
