package com.bridatia.claw.websocket

import com.bridatia.claw.utils.sendIfPossible
import com.google.gson.Gson
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Listens for WebSocket events, performs JSON conversion and appends updates to a channel
 *
 * @property gson The GSON instance used for JSON conversion
 */
class ClawWebSocketListener(private val gson: Gson) : WebSocketListener() {

    /**
     * Holds up to 10 pending updates; connection, message and failure events all share this one
     * channel.
     */
    val socketEventChannel = Channel<SocketUpdate>(10)
    @Volatile
    var isClosing = false


    override fun onOpen(webSocket: WebSocket, response: Response) {
        GlobalScope.launch {
            socketEventChannel.sendIfPossible(SocketConnectionEvent(true))
        }
    }


    override fun onMessage(webSocket: WebSocket, text: String) {

        GlobalScope.launch {
            val message = gson.fromJson(text, SocketMessage::class.java)
            // If a socket hasn't been shut down yet, send a socket update
            if (!isClosing) {
                socketEventChannel.sendIfPossible(SocketUpdate(message))
            }
        }

    }


    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        // Read when each message coroutine runs, so messages already received but not yet handled
        // are dropped as well.
        isClosing = true
    }


    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {

        // Failures are forwarded even after closing has begun, unlike messages.
        GlobalScope.launch {
            socketEventChannel.sendIfPossible(SocketUpdate(exception = t))
        }
    }


}
