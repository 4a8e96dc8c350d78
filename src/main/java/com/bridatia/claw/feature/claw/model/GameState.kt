/*
 * Models the phases of a claw game as a sealed hierarchy: singleton phases carry no data, while
 * TryAgain holds seconds and a level-up bonus and Won holds socket message parameters.
 */
package com.bridatia.claw.feature.claw.model

import com.bridatia.claw.websocket.MessageParams

sealed class GameState {
    object ClawBusy : GameState()
    object ClawAvailable : GameState()
    object Playing : GameState()
    object Processing : GameState()
    class TryAgain(val seconds: Long, val levelUpBonus: Int) : GameState()
    class Won(val params: MessageParams) : GameState()
}
