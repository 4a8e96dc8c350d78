/*
 * Trickles one local ICE candidate to the server for an attached plugin handle. start copies the
 * candidate fields into a trickle request keyed by the current session and handle ids, and resolve
 * accepts any reply.
 */
package com.bridatia.remote.janus.operation

import com.bridatia.remote.janus.JanusOperation
import com.bridatia.remote.janus.entity.JanusPlugin
import com.bridatia.remote.janus.entity.JanusSession
import com.bridatia.remote.janus.entity.Response
import com.bridatia.remote.rpc.SignalServer
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.WebSocket

class JanusSendIceCandidateOperation(
    private val session: JanusSession,
    private val plugin: JanusPlugin,
    private val socket: WebSocket,
    private val iceCandidate: SignalServer.IceCandidate
) : JanusOperation() {

    /**
     * Fixed transaction text, shared by every candidate sent.
     */
    override val transaction: String
        get() = "JanusSendIceCandidateOperation"

    override fun start() {
        val candidate = JsonObject()
        candidate.addProperty("sdpMid", iceCandidate.sdpMid)
        candidate.addProperty("sdpMLineIndex", iceCandidate.sdpMLineIndex)
        // The candidate line is taken from the sdp field of SignalServer.IceCandidate and sent
        // under the key candidate.
        candidate.addProperty("candidate", iceCandidate.sdp)

        val body = JsonObject()
        body.addProperty("janus", "trickle")
        body.addProperty("transaction", transaction)
        body.add("candidate", candidate)
        body.addProperty("session_id", session.sessionId)
        body.addProperty("handle_id", plugin.handleId)

        socket.send(Gson().toJson(body))
    }

    override fun resolve(message: Response): Boolean {
        return true
    }
}
