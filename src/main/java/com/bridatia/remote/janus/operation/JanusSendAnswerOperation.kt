/*
 * Sends the local SDP answer with a start request on an attached streaming handle, replying to the
 * offer that the watch operation received. Session and handle ids must be set before start runs.
 */
package com.bridatia.remote.janus.operation

import com.bridatia.remote.janus.JanusOperation
import com.bridatia.remote.janus.entity.JanusPlugin
import com.bridatia.remote.janus.entity.JanusSession
import com.bridatia.remote.janus.entity.Response
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.WebSocket

class JanusSendAnswerOperation(
    private val session: JanusSession,
    private val plugin: JanusPlugin,
    private val sdp: String,
    private val socket: WebSocket
) : JanusOperation() {

    override val transaction: String
        get() = "JanusSendAnswerOperation"

    override fun start() {
        val method = JsonObject()
        method.addProperty("request", "start")

        // The jsep object carries the answer type and the SDP text passed to the constructor.
        val jsep = JsonObject()
        jsep.addProperty("type", "answer")
        jsep.addProperty("sdp", sdp)

        val body = JsonObject()
        body.addProperty("janus", "message")
        body.add("body", method)
        body.add("jsep", jsep)
        body.addProperty("transaction", transaction)
        body.addProperty("session_id", session.sessionId)
        body.addProperty("handle_id", plugin.handleId)

        socket.send(Gson().toJson(body))
    }

    /**
     * Accepts every message, whatever its content or janus type, without reading it.
     */
    override fun resolve(message: Response): Boolean {
        return true
    }
}
