package com.bridatia.claw.websocket

/**
 * Use sealed classes instead of an open class in the future?
 *
 */
open class SocketUpdate(val message: SocketMessage? = null, val exception: Throwable? = null)
