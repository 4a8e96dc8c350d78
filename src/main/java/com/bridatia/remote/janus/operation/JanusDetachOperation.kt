/*
 * Builds a Janus detach request for the current session and plugin handle, sends it over the
 * websocket, and treats any reply as resolving it.
 */
package com.bridatia.remote.janus.operation

import com.bridatia.remote.janus.JanusOperation
import com.bridatia.remote.janus.entity.JanusPlugin
import com.bridatia.remote.janus.entity.JanusSession
import com.bridatia.remote.janus.entity.Response
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.WebSocket

internal class JanusDetachOperation(
    private val session: JanusSession,
    private val plugin: JanusPlugin,
    private val socket: WebSocket
) : JanusOperation() {
    override val transaction: String
        get() = this.javaClass.simpleName

    override fun start() {
        val request = JsonObject().apply {
            addProperty("janus", "detach")
            // Uses the constant that Response.isSuccessfulDetach checks, not the class-name
            // transaction above.
            addProperty("transaction", Response.DETACH_FROM_STREAM)
            // Reads both ids at send time; each stays -1 if it was never assigned.
            addProperty("session_id", session.sessionId)
            addProperty("handle_id", plugin.handleId)
        }

        socket.send(Gson().toJson(request))
    }

    /**
     * Every message passed in counts as resolving this operation, whatever it contains.
     */
    override fun resolve(message: Response): Boolean = true
}
