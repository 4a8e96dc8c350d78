/*
 * Asks the server to attach the streaming plugin within a session and stores the returned handle
 * id on the shared plugin object. start needs session.sessionId already set, as
 * JanusSessionConnectOperation does; later message and trickle operations read the handle id that
 * resolve writes.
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

class JanusPluginAttachToStreamOperation(
    private val socket: WebSocket,
    private val session: JanusSession,
    private val plugin: JanusPlugin
) : JanusOperation() {

    override val transaction: String
        get() = javaClass.simpleName

    override fun start() {
        val body = JsonObject()
        body.addProperty("janus", "attach")
        body.addProperty("transaction", transaction)
        body.addProperty("plugin", "janus.plugin.streaming")
        body.addProperty("session_id", session.sessionId)
        socket.send(Gson().toJson(body))
    }

    override fun resolve(message: Response): Boolean {
        if (!message.isSuccess()) {
            throw JanusThrowable()
        }
        // A missing data object trips the !! and is rethrown as JanusThrowable, so callers see one
        // failure type.
        try {
            plugin.handleId = message.data!!.id
        } catch (throwable: NullPointerException) {
            throw JanusThrowable()
        }
        return true
    }
}
