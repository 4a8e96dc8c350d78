/*
 * Wraps the game remote data source and the websocket provider for the claw screen, turning REST
 * responses into mapped domain objects and turning bookings into a Result. A successful booking
 * also writes the returned wallet into the local profile store. Websocket actions and pings share
 * one messageId counter, so each outgoing request gets the next number in call order.
 */
package com.bridatia.claw.feature.claw

import com.bridatia.claw.api.mapper.ClawMapper
import com.bridatia.claw.api.mapper.GameMapper
import com.bridatia.claw.feature.profile.UserLocalDataSource
import com.bridatia.claw.websocket.SocketUpdate
import com.bridatia.claw.websocket.WSServiceProvider
import com.bridatia.remote.api.Result
import com.bridatia.remote.api.game.entity.Claw
import com.bridatia.remote.api.game.entity.Game
import com.bridatia.remote.datasource.game.GameRemoteDataSource
import com.bridatia.remote.rpc.MethodRequest
import com.bridatia.remote.rpc.Request
import kotlinx.coroutines.channels.Channel
import java.net.HttpURLConnection

class GameRepository(
    private val gameRemoteDataSource: GameRemoteDataSource,
    private val userLocalSource: UserLocalDataSource,
    private val clawMapper: ClawMapper,
    private val gameMapper: GameMapper,
    private val wsServiceProvider: WSServiceProvider
) {

    /**
     * Sequence number for outgoing websocket requests. It starts at 0 and is read before it is
     * incremented, so the first request carries 0.
     */
    private var messageId: Int = 0

    /**
     * Returns the mapped claw only when the result is a success with data. Any failure or empty
     * payload yields null, so callers cannot tell the two apart.
     */
    suspend fun getClawWithPosition(prizeId: String, position: Int): Claw? {
        val result = gameRemoteDataSource.getClawWithPosition(prizeId, position)

        return if (result.status == Result.Status.SUCCESS && result.data != null) {
            result.data?.let {
                clawMapper.map(it)
            }
        } else {
            null
        }
    }

    suspend fun startTracking(clawId: String) {
        gameRemoteDataSource.startTracking(clawId)
    }

    suspend fun stopTracking() {
        gameRemoteDataSource.stopTracking()
    }

    fun startSocket(): Channel<SocketUpdate> {
        return wsServiceProvider.startSocket()
    }

    fun closeSocket() {
        wsServiceProvider.stopSocket()
    }

    /**
     * The 402 check runs before the success branch and becomes an error that keeps that code. A
     * successful non-null payload is mapped and the wallet saved before success is returned. Every
     * other outcome becomes a generic error with no status code.
     */
    suspend fun bookClaw(prizeId: String, clawId: String, position: Int): com.bridatia.remote.api.Result<Game> {

        val result = gameRemoteDataSource.bookClaw(prizeId, clawId, position)

        return when {
            result.statusCode == HttpURLConnection.HTTP_PAYMENT_REQUIRED -> {
                com.bridatia.remote.api.Result.error("not enough money", null, HttpURLConnection.HTTP_PAYMENT_REQUIRED)
            }
            result.status == com.bridatia.remote.api.Result.Status.SUCCESS && result.data != null -> {
                result.data?.let {
                    val game = gameMapper.map(it)
                    // The profile wallet is updated before success is returned, so the local
                    // balance already reflects the booking when the caller handles the game.
                    userLocalSource.updateProfile(game.wallet)

                    com.bridatia.remote.api.Result.success(game)
                } ?: run {
                    com.bridatia.remote.api.Result.error("empty data", null, null)
                }
            }
            else -> {
                com.bridatia.remote.api.Result.error("network error", null, null)
            }
        }
    }

    suspend fun leaveClaw() {
        gameRemoteDataSource.leaveClaw()
    }

    fun sendClawAction(action: ClawAction) {
        // The action's enum name is sent as the RPC method name.
        val request: MethodRequest<Any> = Request.getMethodRequest(action.name, messageId)
        messageId++

        wsServiceProvider.sendMessage(request)
    }

    fun pingWs() {
        // Pings use the same counter as actions, so ids interleave, for example action 0, ping 1,
        // action 2.
        val request: MethodRequest<Any> = Request.getPingRequest(messageId)
        messageId++

        wsServiceProvider.ping(request)
    }

}
