/*
 * The listener sends one with opened set to true when the socket opens.
 */
package com.bridatia.claw.websocket

data class SocketConnectionEvent(val opened: Boolean) : SocketUpdate()
