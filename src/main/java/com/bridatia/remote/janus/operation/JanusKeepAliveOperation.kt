package com.bridatia.remote.janus.operation

import com.bridatia.remote.janus.JanusOperation
import com.bridatia.remote.janus.entity.JanusSession
import com.bridatia.remote.janus.entity.Response
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import okhttp3.WebSocket

internal class JanusKeepAliveOperation(
    private val socket: WebSocket,
    internal val session: JanusSession,
    private val coroutineScope: CoroutineScope
) : JanusOperation() {
    override val transaction: String
        get() = this.javaClass.simpleName

    /**
     * The transaction is the class name, so every keepalive carries the same one.
     */
    val request = JsonObject().apply {
        addProperty("janus", "keepalive")
        addProperty("transaction", transaction)
    }

    var job: Job? = null

    override fun start() {
        // Emits every 10 s, the first time after 10 s, until the job is cancelled.
        val timerFlow = flow { while (true) { delay(KEEPALIVE_PERIOD); emit(1) } }

        // After the delay, send a keepalive on each tick and for each session id published
        job = coroutineScope.launch {
            // combine waits for both flows, so after the first tick each tick and each newly
            // published session id sends one keepalive with the latest id.
            timerFlow.combine(session.get()) { _, sessionId -> sessionId }
                .onEach(this@JanusKeepAliveOperation::sendSessionId)
                .collect()
        }
    }

    override fun destroy() {
        super.destroy()
        // Cancelling the job stops any further keepalives.
        job?.cancel()
    }

    internal fun sendSessionId(sessionId: Long) {
        // The request object is reused across sends, so the previous session_id is dropped first.
        request.remove(SESSION_ID)
        request.addProperty(SESSION_ID, sessionId)
        val body = Gson().toJson(request)
        socket.send(body)
    }

    /**
     * Never resolves on any reply.
     */
    override fun resolve(message: Response) = false

    companion object {
        private const val KEEPALIVE_PERIOD = 10_000L
        private const val SESSION_ID = "session_id"
    }
}
