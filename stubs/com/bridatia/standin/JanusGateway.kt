// Stand-in for the Janus video gateway (see StandInBackend): the Janus WebSocket API with the
// streaming plugin, one mountpoint per claw camera (StandInState claws' stream numbers). It answers
// create, attach, watch (an offer SDP), start, switch, trickle, keepalive, detach and destroy; no
// media flows.
package com.bridatia.standin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse

/**
 * Answers only over WebSocket and only for the streaming plugin, whose mountpoints are the claws'
 * stream numbers; Janus itself also offers an HTTP transport and other plugins, and takes its
 * mountpoints from its own configuration.
 */
internal class JanusGateway(
    private val state: StandInState,
    /** "sha-256 AB:CD:..." of the gateway's certificate, for the SDP. */
    private val fingerprint: () -> String,
) {
    private class Session(val id: Long, val socket: WebSocket) {
        val handles = ConcurrentHashMap<Long, JanusHandle>()
    }

    private val sessions = ConcurrentHashMap<Long, Session>()
    private val sockets = CopyOnWriteArrayList<WebSocket>()

    fun handle(call: Call): MockResponse {
        if (!"websocket".equals(call.header("Upgrade"), ignoreCase = true)) fail(400, "Janus: WebSocket transport only")
        val response = MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                sockets += webSocket
            }

            override fun onMessage(webSocket: WebSocket, text: String) = synchronized(state) {
                onJanus(webSocket, text)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                forget(webSocket)
                webSocket.close(1000, null)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = forget(webSocket)
        })
        call.header("Sec-WebSocket-Protocol")?.takeIf { "janus-protocol" in it }?.let {
            response.setHeader("Sec-WebSocket-Protocol", "janus-protocol")
        }
        return response
    }

    /** Closes every Janus socket and forgets all sessions (StandInBackend.reset). */
    fun closeAll() {
        sockets.forEach { it.close(1001, "stand-in reset") }
        sockets.clear()
        sessions.clear()
    }

    private fun forget(socket: WebSocket) {
        sockets.remove(socket)
        sessions.values.removeIf { it.socket === socket }
    }

    private fun onJanus(socket: WebSocket, text: String) {
        val message = try {
            JsonParser.parseString(text).asJsonObject
        } catch (e: RuntimeException) {
            return send(socket, mapOf("janus" to "error", "error" to "invalid JSON"))
        }
        val janus = message.get("janus").text()
        val transaction = message.get("transaction").text()
        fun reply(vararg pairs: Pair<String, Any?>) = send(socket, linkedMapOf<String, Any?>("transaction" to transaction).apply { putAll(pairs) })
        // Errors carry the reason as a plain string in the error member, while Janus sends an
        // error object holding a numeric code and a reason.
        fun error(reason: String) = reply("janus" to "error", "error" to reason)
        if (janus == "create") {
            val session = Session(state.randomLong(), socket)
            sessions[session.id] = session
            return reply("janus" to "success", "data" to mapOf("id" to session.id))
        }
        val sessionId = message.get("session_id")?.takeIf { it.isJsonPrimitive }?.asLong
        val session = sessionId?.let { sessions[it] } ?: return error("No such session $sessionId")
        // Keepalives are only counted here and sessions never expire, unlike Janus, which drops a
        // session that stays silent past its session timeout.
        if (janus == "keepalive") {
            state.janusKeepalives += session.id
            return reply("janus" to "ack", "session_id" to session.id)
        }
        if (janus == "destroy") {
            // Destroying only forgets the session here, and its handles stay in state.janusHandles
            // without being marked detached, whereas Janus detaches a destroyed session's handles
            // too.
            sessions.remove(session.id)
            return reply("janus" to "success", "session_id" to session.id)
        }
        if (janus == "attach") {
            if (message.get("plugin").text() != "janus.plugin.streaming") return error("No such plugin ${message.get("plugin").text()}")
            val handle = JanusHandle(session.id, state.randomLong())
            session.handles[handle.id] = handle
            state.janusHandles += handle
            return reply("janus" to "success", "session_id" to session.id, "data" to mapOf("id" to handle.id))
        }
        val handleId = message.get("handle_id")?.takeIf { it.isJsonPrimitive }?.asLong
        val handle = handleId?.let { session.handles[it] } ?: return error("No such handle $handleId in session ${session.id}")
        when (janus) {
            "trickle" -> {
                message.get("candidate")?.takeIf { it.isJsonObject }?.asJsonObject?.let { candidate ->
                    handle.candidates += candidate.get("candidate").text() ?: if (candidate.has("completed")) "completed" else ""
                }
                reply("janus" to "ack", "session_id" to session.id)
            }
            "detach" -> {
                session.handles.remove(handle.id)
                handle.detached = true
                reply("janus" to "success", "session_id" to session.id)
            }
            "message" -> {
                reply("janus" to "ack", "session_id" to session.id)
                val body = message.get("body")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
                val (result, jsep) = streaming(session, handle, body, message.get("jsep")?.takeIf { it.isJsonObject }?.asJsonObject)
                reply("janus" to "event", "session_id" to session.id, "sender" to handle.id,
                    "plugindata" to mapOf("plugin" to "janus.plugin.streaming", "data" to result), "jsep" to jsep)
            }
            else -> error("Unknown request '$janus'")
        }
    }

    /** The streaming plugin's answer to one message body, and the JSEP it sends (an offer on watch). */
    private fun streaming(session: Session, handle: JanusHandle, body: JsonObject, jsep: JsonObject?): Pair<Map<String, Any?>, Any?> {
        fun failure(code: Int, reason: String) = mapOf("streaming" to "event", "error_code" to code, "error" to reason) to null
        val streams = state.claws.flatMap { listOf(it.firstStreamNumber, it.secondStreamNumber) }.toSet()
        return when (val request = body.get("request").text()) {
            "watch", "switch" -> {
                val id = body.get("id")?.takeIf { it.isJsonPrimitive }?.asString?.toLongOrNull()
                if (id == null || id !in streams) return failure(455, "No such mountpoint/stream $id")
                if (request == "switch") {
                    if (handle.streamId == null) return failure(454, "Can't switch: not watching anything")
                    handle.streamId = id
                    return mapOf("streaming" to "event", "result" to mapOf("switched" to "ok", "id" to id)) to null
                }
                handle.streamId = id
                handle.offer = offer(session.id, id)
                mapOf("streaming" to "event", "result" to mapOf("status" to "preparing")) to
                    mapOf("type" to "offer", "sdp" to handle.offer)
            }
            "start" -> {
                if (handle.streamId == null) return failure(454, "Can't start: no offer sent")
                if (jsep?.get("type").text() != "answer" || jsep?.get("sdp").text().isNullOrBlank()) return failure(452, "Missing SDP answer")
                handle.answer = jsep?.get("sdp").text()
                handle.started = true
                mapOf("streaming" to "event", "result" to mapOf("status" to "starting")) to null
            }
            "pause", "stop" -> {
                handle.started = false
                mapOf("streaming" to "event", "result" to mapOf("status" to if (request == "stop") "stopping" else "pausing")) to null
            }
            else -> failure(453, "Unknown request '$request'")
        }
    }

    /** A sendonly H.264 video offer for the mountpoint. */
    private fun offer(sessionId: Long, streamId: Long): String = listOf(
        "v=0",
        "o=- $sessionId $streamId IN IP4 ${StandInBackend.JANUS_HOST}",
        "s=Mountpoint $streamId",
        "t=0 0",
        "a=group:BUNDLE v",
        "a=msid-semantic: WMS janus",
        "m=video 9 UDP/TLS/RTP/SAVPF 96",
        "c=IN IP4 ${StandInBackend.JANUS_HOST}",
        "a=sendonly",
        "a=mid:v",
        "a=rtcp-mux",
        "a=ice-ufrag:${state.randomText(8, ICE_CHARS)}",
        "a=ice-pwd:${state.randomText(24, ICE_CHARS)}",
        "a=ice-options:trickle",
        "a=fingerprint:${fingerprint()}",
        "a=setup:actpass",
        "a=rtpmap:96 H264/90000",
        "a=fmtp:96 profile-level-id=42e01f;packetization-mode=1",
        "a=rtcp-fb:96 nack",
        "a=rtcp-fb:96 nack pli",
        "a=ssrc:$streamId cname:janus",
        "a=ssrc:$streamId msid:janus janusv$streamId",
    ).joinToString("\r\n", postfix = "\r\n")

    private fun send(socket: WebSocket, body: Map<String, Any?>) {
        socket.send(GSON.toJson(body))
    }

    companion object {
        private const val ICE_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
    }
}
