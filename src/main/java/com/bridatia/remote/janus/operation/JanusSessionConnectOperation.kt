/*
 * Creates a server session and stores the returned id on the shared JanusSession, which every
 * other operation here reads. It must run first, since its create request is the only one sent
 * without session_id.
 */
package com.bridatia.remote.janus.operation

import com.bridatia.remote.janus.JanusOperation
import com.bridatia.remote.janus.entity.JanusSession
import com.bridatia.remote.janus.entity.JanusThrowable
import com.bridatia.remote.janus.entity.Response
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.WebSocket

class JanusSessionConnectOperation(
    private val socket: WebSocket,
    private val session: JanusSession
) : JanusOperation() {

    override val transaction: String
        get() = javaClass.simpleName

    override fun start() {
        val body = JsonObject()
        body.addProperty("janus", "create")
        body.addProperty("transaction", transaction)
        socket.send(Gson().toJson(body))
    }

    override fun resolve(message: Response): Boolean {
        if (!message.isSuccess()) {
            throw JanusThrowable()
        }
        // A reply without data fails on !! and is rethrown as JanusThrowable, leaving sessionId
        // untouched.
        try {
            session.sessionId = message.data!!.id
        } catch (throwable: NullPointerException) {
            throw JanusThrowable()
        }
        return true
    }
}
