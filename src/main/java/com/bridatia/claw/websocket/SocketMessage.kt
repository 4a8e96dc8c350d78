/*
 * Gson parses each incoming text frame from the listener into this shape.
 */
package com.bridatia.claw.websocket

data class SocketMessage(val method: String,
                         val id: Int?,
                         val params: List<MessageParams>?)
