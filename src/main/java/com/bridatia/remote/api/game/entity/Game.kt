/*
 * Game session model holding the game id and a Long wallet value.
 */
package com.bridatia.remote.api.game.entity

data class Game(val id: String, val wallet: Long)
