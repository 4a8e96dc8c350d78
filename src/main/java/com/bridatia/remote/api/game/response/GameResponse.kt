/*
 * Body returned by startClaw, holding the game id and the wallet value.
 */
package com.bridatia.remote.api.game.response

data class GameResponse(val id: String, val wallet: Long)
