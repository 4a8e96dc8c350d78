/*
 * Stores the current session id and pushes each newly assigned id to collectors of get() through a
 * broadcast channel.
 */
package com.bridatia.remote.janus.entity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch

class JanusSession(private val coroutineScope: CoroutineScope) {
    /**
     * The buffer holds one pending id, so a send waits in its launched coroutine while the buffer
     * is full.
     */
    private val channel = BroadcastChannel<Long>(1)

    var sessionId = DEFAULT
        set(value) {
            field = value
            // Publish every new session id to subscribers of get()
            coroutineScope.launch { channel.send(value) }
        }

    /**
     * Each collector subscribes when it starts collecting, so ids sent earlier are not replayed.
     */
    fun get(): Flow<Long> = channel.asFlow()

    companion object {
        private const val DEFAULT = -1L
    }
}
