/*
 * Mutable holder for a plugin's sdp and handle id, both starting at -1.
 */
package com.bridatia.remote.janus.entity

class JanusPlugin {
    var sdp = DEFAULT
    var handleId = DEFAULT

    companion object {
        const val DEFAULT = -1L
    }
}
