/*
 * Marks which of two streams a client handles, for both clients it creates.
 */
package com.bridatia.claw.feature.claw.webrtc

enum class StreamType {
    PRIMARY, SECONDARY
}
