/*
 * Closed set of claw screen states. TryAgain carries seconds and a level-up bonus, and Won carries
 * the socket message params.
 */
package com.bridatia.claw.feature.claw

import com.bridatia.claw.websocket.MessageParams

sealed class GameState {
    object ClawBusy : GameState()

    object ClawAvailable : GameState()

    object Playing : GameState()

    object Processing : GameState()

    class TryAgain(val seconds: Long, val levelUpBonus: Int) : GameState()

    class Won(val params: MessageParams) : GameState()
}
