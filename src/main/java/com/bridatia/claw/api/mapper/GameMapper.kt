/*
 * Copies a game response's id and wallet into a Game entity.
 */
package com.bridatia.claw.api.mapper

import com.bridatia.remote.api.game.entity.Game
import com.bridatia.remote.api.game.response.GameResponse

class GameMapper {

    fun map(response: GameResponse): Game = Game(
        id = response.id,
        wallet = response.wallet
    )
}
