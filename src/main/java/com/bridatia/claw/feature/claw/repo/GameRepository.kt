/*
 * Wraps the remote game data source, the two mappers and the WebSocket provider behind a single
 * set of calls for the claw game. Claw lookup and booking turn remote responses into mapped
 * entities or Result values, and tracking and leaving pass straight through to the remote source.
 * Claw moves and pings go over the socket, and both draw request ids from one shared counter. A
 * successful booking also writes the game's wallet into the local profile, so it does more than
 * fetch data.
 */
package com.bridatia.claw.feature.claw.repo

import com.bridatia.claw.api.mapper.ClawMapper
import com.bridatia.claw.api.mapper.GameMapper
import com.bridatia.claw.feature.claw.model.ClawAction
import com.bridatia.claw.feature.profile.repo.UserLocalDataSource
import com.bridatia.claw.websocket.SocketUpdate
import com.bridatia.claw.websocket.WSServiceProvider
import com.bridatia.remote.api.Result
import com.bridatia.remote.api.game.entity.Claw
import com.bridatia.remote.api.game.entity.Game
import com.bridatia.remote.datasource.game.GameRemoteDataSource
import com.bridatia.remote.rpc.Request

import kotlinx.coroutines.channels.Channel

class GameRepository(
    private val gameRemoteDataSource: GameRemoteDataSource,
    private val userLocalSource: UserLocalDataSource,
    private val clawMapper: ClawMapper,
    private val gameMapper: GameMapper,
    private val wsServiceProvider: WSServiceProvider
) {
    /**
     * Next socket request id, read and then incremented by both sendClawAction and pingWs; for
     * example, a move followed by a ping uses ids 0 and 1. It is plain mutable state with no
     * locking.
     */
    private var messageId = 0

    suspend fun getClawWithPosition(
        prizeId: String,
        position: Int,
        categoryId: String?
    ): Claw? {
        val response = gameRemoteDataSource.getClawWithPosition(prizeId, position, categoryId)
        // Any non-success status or missing data yields null. data is read again inside the call,
        // so the elvis return covers null without relying on a smart cast.
        return if (response.status == Result.Status.SUCCESS && response.data != null)
            clawMapper.map(response.data ?: return null)
        else null
    }

    suspend fun startTracking(clawId: String) {
        gameRemoteDataSource.startTracking(clawId)
    }

    suspend fun stopTracking() {
        gameRemoteDataSource.stopTracking()
    }

    fun startSocket(): Channel<SocketUpdate> = wsServiceProvider.startSocket()
    fun closeSocket() {
        wsServiceProvider.stopSocket()
    }

    suspend fun bookClaw(
        prizeId: String,
        clawId: String,
        position: Int,
        categoryId: String?
    ): Result<Game> {
        val response = gameRemoteDataSource.bookClaw(prizeId, clawId, position, categoryId)
        // The 402 check runs before the success check and keeps code 402, so callers can tell
        // insufficient funds apart from the generic network error.
        if (response.statusCode == 402) return Result.error("not enough money", null, 402)
        if (response.status == Result.Status.SUCCESS && response.data != null) {
            val game = gameMapper.map(response.data ?: return Result.error("empty data", null, null))
            // Stores the wallet from the booked game in the local profile before success is
            // returned.
            userLocalSource.updateProfile(game.wallet)
            return Result.success(game)
        } else {
            return Result.error("network error", null, null)
        }
    }

    suspend fun leaveClaw() {
        gameRemoteDataSource.leaveClaw()
    }

    fun sendClawAction(action: ClawAction) {
        // The enum constant's name, for example "Grab", becomes the request method.
        val request = Request.getMethodRequest(action.name, messageId)
        messageId++
        wsServiceProvider.sendMessage(request)
    }

    fun pingWs() {
        val request = Request.getPingRequest(messageId)
        messageId++
        wsServiceProvider.ping(request)
    }
}
