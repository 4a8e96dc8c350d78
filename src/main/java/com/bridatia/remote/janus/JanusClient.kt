/*
 * Implements SignalServer over a Janus WebSocket. connect starts a session-connect and a
 * keep-alive operation. Each incoming text frame is parsed with Gson and matched by transaction to
 * a pending operation. Finishing one step starts the next (connect, then attach to stream, then
 * watch), and the watch result's SDP is passed to the listener. Answer, ICE, detach and
 * camera-switch operations are started without being tracked, so their replies never match a
 * pending operation. A successful detach reply closes the socket and drops all state.
 */
package com.bridatia.remote.janus

import com.bridatia.remote.base.LogWebSocketListener
import com.bridatia.remote.base.Logger
import com.bridatia.remote.base.WebSocketLogDecorator
import com.bridatia.remote.janus.entity.JanusPlugin
import com.bridatia.remote.janus.entity.JanusSession
import com.bridatia.remote.janus.entity.JanusThrowable
import com.bridatia.remote.janus.entity.Response
import com.bridatia.remote.janus.operation.JanusDetachOperation
import com.bridatia.remote.janus.operation.JanusKeepAliveOperation
import com.bridatia.remote.janus.operation.JanusPluginAttachToStreamOperation
import com.bridatia.remote.janus.operation.JanusPluginWatchOperation
import com.bridatia.remote.janus.operation.JanusSendAnswerOperation
import com.bridatia.remote.janus.operation.JanusSendIceCandidateOperation
import com.bridatia.remote.janus.operation.JanusSessionConnectOperation
import com.bridatia.remote.janus.operation.JanusSwitchCameraOperation
import com.bridatia.remote.rpc.SignalServer
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

class JanusClient(
    okHttpClient: OkHttpClient,
    url: String,
    private val logger: Logger,
    private val streamId: String,
    private val coroutineScope: CoroutineScope
) : SignalServer {

    /**
     * Set by connect and cleared on a successful detach, so a watch that finishes later no longer
     * reaches the caller.
     */
    private var sdpListener: ((String) -> Unit)? = null
    /**
     * Pending operations keyed by transaction; only operations added here can receive replies.
     */
    private val operations = JanusOperationsManager()
    /**
     * The socket is opened at construction, asks for the janus-protocol subprotocol, and is
     * wrapped so traffic is logged under TAG.
     */
    private val socket: WebSocket = WebSocketLogDecorator(
        okHttpClient.newWebSocket(
            Request.Builder().url(url).addHeader("Sec-WebSocket-Protocol", "janus-protocol")
                .build(), JanusWebSocketListener()
        ), logger, TAG
    )
    /**
     * Session and plugin state are shared by every operation this client creates.
     */
    private val janusSession = JanusSession(coroutineScope)
    private val janusPlugin = JanusPlugin()

    override fun connect(listener: (String) -> Unit) {
        sdpListener = listener
        // The connect operation is added and started before the keep-alive.
        operations.addAndStart(JanusSessionConnectOperation(socket, janusSession))
        operations.addAndStart(JanusKeepAliveOperation(socket, janusSession, coroutineScope))
    }

    override fun sendAnswer(sdp: String) {
        // Not added to operations, so any reply to it is ignored by resolveMessage.
        JanusSendAnswerOperation(janusSession, janusPlugin, sdp, socket).start()
    }

    override fun sendIceCandidate(candidate: SignalServer.IceCandidate) {
        JanusSendIceCandidateOperation(janusSession, janusPlugin, socket, candidate).start()
    }

    override fun close() {
        JanusDetachOperation(janusSession, janusPlugin, socket).start()
    }

    override fun changeStream(newStreamId: String) {
        JanusSwitchCameraOperation(socket, janusSession, janusPlugin, newStreamId).start()
    }

    override fun removeAllOperations() {
        operations.removeAll()
    }

    private fun resolveMessage(response: Response?) {
        // Every JanusThrowable is swallowed here: a null response, a failed resolve, or a
        // duplicate transaction in addAndStart.
        try {
            if (response == null) {
                throw JanusThrowable()
            }
            // Detach is checked before transaction lookup, so it works even though the detach
            // operation was never tracked.
            if (response.isSuccessfulDetach()) {
                socket.close(NORMAL_CLOSURE_STATUS, null)
                operations.removeAll()
                sdpListener = null
                return
            }
            val operation = operations[response]
            // A false result means the operation is still waiting, so it stays registered for
            // later messages with the same transaction.
            if (operation == null || !operation.resolve(response)) {
                return
            }
            // The finished operation is removed and destroyed before its follow-up starts.
            operations.remove(operation)
            if (operation is JanusSessionConnectOperation) {
                operations.addAndStart(
                    JanusPluginAttachToStreamOperation(
                        socket,
                        janusSession,
                        janusPlugin
                    )
                )
            } else if (operation is JanusPluginAttachToStreamOperation) {
                operations.addAndStart(
                    JanusPluginWatchOperation(
                        socket,
                        janusSession,
                        janusPlugin,
                        streamId
                    )
                )
            } else if (operation is JanusPluginWatchOperation) {
                sdpListener?.invoke(operation.getSdp())
            } else if (operation is JanusSwitchCameraOperation) {
                // No follow-up operation needed
            }
        } catch (_: JanusThrowable) {
        }
    }

    private inner class JanusWebSocketListener : LogWebSocketListener(logger, TAG) {

        /**
         * Gson returns null for empty input, which resolveMessage treats as an error and ignores.
         */
        override fun onMessage(webSocket: WebSocket, text: String) {
            val response = Gson().fromJson(
                text, Response::class.java
            )
            resolveMessage(response)
        }
    }

    companion object {
        /**
         * Standard WebSocket close code for a normal closure.
         */
        private const val NORMAL_CLOSURE_STATUS: Int = 1000

        val TAG: String = "JanusClient"
    }
}
