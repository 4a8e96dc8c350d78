/*
 * Opens an OkHttp WebSocket to a fixed server URL carrying the stored user token, and gives
 * callers the listener's channel of SocketUpdate events. startSocket makes a fresh listener, keeps
 * it and the socket in fields, and returns its channel. sendMessage and ping turn a JsonRpc into
 * Gson JSON and send it on the current socket, so before a start or after stopSocket they do
 * nothing. stopSocket closes the socket with status 1000, closes the channel and clears both
 * fields.
 */
package com.bridatia.claw.websocket

import com.bridatia.claw.feature.profile.repo.UserLocalDataSource
import com.bridatia.remote.rpc.JsonRpc
import com.google.gson.Gson
import kotlinx.coroutines.channels.Channel
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import timber.log.Timber

class WSServiceProvider(
    private val gson: Gson,
    private val userLocalDataSource: UserLocalDataSource,
    private val httpClient: OkHttpClient
) {
    private var webSocketListener: ClawWebSocketListener? = null
    private var webSocket: WebSocket? = null

    fun startSocket(): Channel<SocketUpdate> {
        webSocketListener = ClawWebSocketListener(gson)
        startSocket(webSocketListener!!)
        return webSocketListener!!.socketEventChannel
    }

    private fun startSocket(webSocketListener: ClawWebSocketListener) {
        this.webSocketListener = webSocketListener
        val request = Request.Builder()
            .url(formUrl())
            .build()
        webSocket = httpClient.newWebSocket(request, webSocketListener)
    }

    fun stopSocket() {
        try {
            webSocket?.close(NORMAL_CLOSURE_STATUS, null)
            webSocket = null
            // Closing the channel ends any collector still reading updates from the listener.
            webSocketListener?.socketEventChannel?.close()
            webSocketListener = null
        } catch (e: Exception) {
            Timber.d("WSServiceProvider stopSocket exception")
        }
    }

    private fun formUrl() : String {
        // The stored token is split on a space and its second part kept, so "Bearer abc" yields
        // "abc" after the URL's already encoded "Bearer%20". A null token yields an empty string.
        val userToken = userLocalDataSource.token?.split(" ")?.get(1).orEmpty()
        return "$CLAW_SERVER_URL$userToken"
    }

    fun ping(request: JsonRpc) {
        val json = gson.toJson(request)
        webSocket?.send(json)
    }

    fun sendMessage(request: JsonRpc) {
        val json = gson.toJson(request)
        webSocket?.send(json)
    }

    companion object {
        const val NORMAL_CLOSURE_STATUS = 1000
        private const val CLAW_SERVER_URL = "wss://claw-backend.example:44350/ws/game?access_token=Bearer%20"
    }
}
