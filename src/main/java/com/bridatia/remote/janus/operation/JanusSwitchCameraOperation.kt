/*
 * Asks the streaming plugin to switch an existing watch to another stream id on the same handle,
 * without a new attach. resolve accepts any reply, so nothing is stored.
 */
package com.bridatia.remote.janus.operation

import com.bridatia.remote.janus.JanusOperation
import com.bridatia.remote.janus.entity.JanusPlugin
import com.bridatia.remote.janus.entity.JanusSession
import com.bridatia.remote.janus.entity.Response
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.WebSocket

class JanusSwitchCameraOperation(
    private val socket: WebSocket,
    private val session: JanusSession,
    private val plugin: JanusPlugin,
    private val streamId: String
) : JanusOperation() {

    /**
     * Uses the class name, so every switch request carries the same transaction text.
     */
    override val transaction: String
        get() = javaClass.simpleName

    override fun start() {
        val method = JsonObject()
        method.addProperty("request", "switch")
        // A non-numeric streamId makes toLong throw before the request is sent.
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
        return true
    }
}
