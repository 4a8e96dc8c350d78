/*
 * Requests a stream by numeric id through an attached plugin handle and keeps the SDP offer from
 * the reply. start needs session and handle ids already set; resolve ignores non-event messages
 * and stores the offer, after which getSdp or sdpReceived expose it.
 */
package com.bridatia.remote.janus.operation

import com.bridatia.remote.janus.JanusOperation
import com.bridatia.remote.janus.entity.JanusPlugin
import com.bridatia.remote.janus.entity.JanusSession
import com.bridatia.remote.janus.entity.JanusThrowable
import com.bridatia.remote.janus.entity.Response
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.WebSocket

class JanusPluginWatchOperation(
    private val socket: WebSocket,
    private val session: JanusSession,
    private val plugin: JanusPlugin,
    private val streamId: String
) : JanusOperation() {

    private var sdp: String? = null

    override val transaction: String
        get() = javaClass.simpleName

    override fun start() {
        val method = JsonObject()
        method.addProperty("request", "watch")
        // toLong throws NumberFormatException for a non-numeric streamId, before anything is sent.
        method.addProperty("id", streamId.toLong())

        val body = JsonObject()
        body.addProperty("janus", "message")
        body.add("body", method)
        body.addProperty("transaction", transaction)
        body.addProperty("session_id", session.sessionId)
        body.addProperty("handle_id", plugin.handleId)
        socket.send(Gson().toJson(body))
    }

    override fun resolve(message: Response): Boolean {
        if (!message.janus.equals("event")) {
            return false
        }

        // A missing jsep, a missing sdp key or a non-string value all end here as JanusThrowable.
        try {
            sdp = message.jsep["sdp"].asString
        } catch (it: Throwable) {
            throw JanusThrowable()
        }
        return true
    }

    @Throws(JanusThrowable::class)
    fun getSdp(): String {
        // Throws until resolve has stored an offer.
        return sdp ?: throw JanusThrowable()
    }

    fun sdpReceived() = sdp != null
}
