/*
 * Holds one parameter entry of a parsed socket message. Gson fills it from the incoming JSON and
 * leaves any field null when its key is absent.
 */
package com.bridatia.claw.websocket

data class MessageParams(
    val ClawId: String,
    val State: String?,
    val Occupied: Boolean?,
    val UserIsOccupant: Boolean?,
    val GameId: String?,
    val PrizeId: String?,
    val WonPrizeId: String?,
    val ExchangePrice: Int?,
    val ImageUri: String?,
    val Name: String?,
    val Result: Boolean?,
    val LevelBonus: Int?,
    val UserLevel: Int?,
    val UserExperience: Int?,
    val PrizeExpiresAt: String? // TODO Convert to Date?
)
