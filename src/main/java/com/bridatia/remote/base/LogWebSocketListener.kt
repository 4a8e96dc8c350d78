/*
 * Writes each WebSocket life-cycle callback and every incoming text message to the Logger under
 * one tag, always through its i method. The class is open, so a subclass can override a callback
 * and call super to keep the log line.
 */
package com.bridatia.remote.base

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * [WebSocketListener] that logs the socket's life cycle and incoming messages under [tag].
 */
open class LogWebSocketListener(
    private val logger: Logger,
    private val tag: String
) : WebSocketListener() {

    override fun onOpen(webSocket: WebSocket, response: Response) {
        logger.i(tag, "opened")
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        logger.i(tag, "received: $text")
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        logger.i(tag, "closing, code: $code reason: $reason")
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        logger.i(tag, "closed, code: $code reason: $reason")
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        logger.i(tag, "failure: $t")
    }
}
