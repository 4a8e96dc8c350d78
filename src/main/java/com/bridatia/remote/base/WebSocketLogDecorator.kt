/*
 * Wraps an OkHttp WebSocket so that cancel, close and both send calls write an info line through
 * the logger under the given tag before being forwarded to the wrapped socket. queueSize and
 * request are passed straight through without logging.
 */
package com.bridatia.remote.base

import okhttp3.Request
import okhttp3.WebSocket
import okio.ByteString

/**
 * Декоратор [WebSocket] для логирования базовых действий: отправка, закрытие, отмена
 */
class WebSocketLogDecorator(
    private val webSocket: WebSocket,
    private val logger: Logger,
    private val tag: String
) : WebSocket {

    override fun cancel() {
        logger.i(tag, "canceled")
        webSocket.cancel()
    }

    /**
     * The log line is written before delegating, so it appears even when the wrapped close returns
     * false.
     */
    override fun close(code: Int, reason: String?): Boolean {
        logger.i(tag, "closed, code: $code reason: $reason")
        return webSocket.close(code, reason)
    }

    override fun queueSize(): Long {
        return webSocket.queueSize()
    }

    override fun request(): Request {
        return webSocket.request()
    }

    override fun send(text: String): Boolean {
        // The whole text payload goes into the log.
        logger.i(tag, "sending: $text")
        return webSocket.send(text)
    }

    override fun send(bytes: ByteString): Boolean {
        // Binary frames are logged through ByteString's own string form, not decoded as text.
        logger.i(tag, "sending: $bytes")
        return webSocket.send(bytes)
    }

}
