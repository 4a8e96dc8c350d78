/*
 * Holds a TURN server address together with its user name and credential.
 */
package com.bridatia.claw.feature.claw.webrtc

data class TurnServer(
    val url: String,
    val userName: String,
    val credential: String,
)
