/*
 * Signaling client that fetches a remote offer SDP from a Janus stream and hands it to the WebRTC
 * layer. Calls are queued onto one private handler thread, which creates the JanusClient, builds
 * the signaling parameters with the ICE server list, and reports them through the events callback.
 * The answer SDP and local ICE candidates go back out through the same queue. connectToRoom must
 * run before any send: until the JanusClient exists, sends are silently dropped through the
 * null-safe calls. disconnectFromRoom closes the client and stops the thread for good.
 */
package com.bridatia.claw.feature.claw.webrtc

import android.os.Handler
import android.os.HandlerThread

import androidx.lifecycle.LifecycleCoroutineScope

import com.bridatia.claw.utils.logger.DebugLogger
import com.bridatia.remote.janus.JanusClient
import com.bridatia.remote.rpc.SignalServer

import okhttp3.OkHttpClient

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

import timber.log.Timber

class WebSocketRTCClient(
    private val streamType: StreamType,
    private val events: AppRTCClient.SignalingEvents,
    private val coroutineScope: LifecycleCoroutineScope
) : AppRTCClient, KoinComponent {

    /**
     * Written on the caller's thread in connectToRoom and read later on the handler thread.
     */
    private var connectionParameters: AppRTCClient.StreamConnectionParameters? = null
    private var janusClient: JanusClient? = null
    private val janusHttpClient by inject<OkHttpClient>()

    private enum class ConnectionState { NEW, CONNECTED, CLOSED, ERROR }

    /**
     * Moves from NEW to CONNECTED to CLOSED, and is read only by the disconnect log.
     */
    private var roomState = ConnectionState.NEW

    // All signaling work runs on this dedicated thread.
    internal val handler: Handler = HandlerThread("WebSocketRTCClient").run {
        // The thread must be started before its looper is read, or getLooper returns null and the
        // Handler cannot be built.
        start()
        Handler(looper)
    }

    override fun connectToRoom(connectionParameters: AppRTCClient.StreamConnectionParameters) {
        this.connectionParameters = connectionParameters
        // Posting lets the caller return at once, while the connection is built on the signaling
        // thread.
        handler.post { connectToRoomInternal() }
    }

    override fun disconnectFromRoom() {
        handler.post {
            disconnectFromRoomInternal()
            // Quitting after close means any later post is discarded, so this instance cannot
            // connect again.
            handler.looper.quit()
        }
    }

    private fun connectToRoomInternal() {
        // Without parameters or a URL, nothing is created and no event fires.
        val url = connectionParameters?.streamUrl ?: return
        Timber.d("WebSocketRTCClient: Connect to room: $url")

        roomState = ConnectionState.NEW
        janusClient = JanusClient(
            okHttpClient = janusHttpClient,
            url = url,
            logger = DebugLogger(),
            streamId = connectionParameters?.streamId ?: "",
            coroutineScope = coroutineScope
        )

        // The connect result is posted back to the handler so that signalingParametersReady runs
        // on the signaling thread, whatever thread JanusClient uses for the callback.
        handler.post {
            janusClient?.connect {
                Timber.d("WebSocketRTCClient: sdp $it")
                // The server's SDP is wrapped as an OFFER, so the local peer is expected to
                // produce the answer sent by sendAnswerSdp.
                val sessionDescription = SessionDescription(SessionDescription.Type.OFFER, it)
                val signalingParameters = AppRTCClient.SignalingParameters(
                    getServers(),
                    sessionDescription,
                )
                handler.post { signalingParametersReady(signalingParameters) }
            }
        }
    }

    /**
     * TURN entries come first, then STUN: with seven TURN and five STUN URLs the list holds twelve
     * servers in that order.
     */
    internal fun getServers(): List<PeerConnection.IceServer> {
        val iceServers: MutableList<PeerConnection.IceServer> = ArrayList()
        iceServers.addAll(turnServers.map {
            PeerConnection.IceServer.builder(it.url)
                .setUsername(it.userName)
                .setPassword(it.credential)
                .createIceServer()
        })
        iceServers.addAll(googleServers.map { PeerConnection.IceServer.builder(it).createIceServer() })
        return iceServers
    }

    private fun disconnectFromRoomInternal() {
        Timber.d("WebSocketRTCClient: Disconnect. Room state: $roomState")
        if (roomState == ConnectionState.CONNECTED) {
            Timber.d("WebSocketRTCClient: Closing room.")
        }
        roomState = ConnectionState.CLOSED
        // State is set to CLOSED before the client closes, whether or not the room had connected.
        janusClient?.close()
    }

    internal fun signalingParametersReady(signalingParameters: AppRTCClient.SignalingParameters) {
        Timber.d("WebSocketRTCClient: Room connection completed.")
        if (signalingParameters.offerSdp == null) {
            Timber.w("WebSocketRTCClient: No offer SDP in room response.")
        }
        roomState = ConnectionState.CONNECTED
        // The stream type's enum name goes with the parameters so the receiver can tell streams
        // apart.
        events.onConnectedToRoom(signalingParameters,streamType.name)
    }

    override fun sendAnswerSdp(sdp: SessionDescription) {
        handler.post { sendAnswerToSignalServer(sdp) }
    }
    private fun sendAnswerToSignalServer(sdp: SessionDescription?) {
        if (sdp == null) {
            Timber.e("PeerConnectionClient2 local description not set")
            return
        }
        Timber.i("PeerConnectionClient2 local description: $sdp")
        janusClient?.sendAnswer(sdp.description)
    }

    override fun sendLocalIceCandidate(candidate: IceCandidate) {
        // The candidate is copied into the signaling type on the caller's thread, and only the
        // send is queued.
        val iceCandidate = SignalServer.IceCandidate(
            candidate.sdpMid, candidate.sdpMLineIndex, candidate.sdp, candidate.serverUrl
        )
        handler.post { janusClient?.sendIceCandidate(iceCandidate) }
    }

    companion object {
        /**
         * STUN servers reached over TCP, added without credentials.
         */
        private val googleServers = listOf(
            "stun:stun.l.google.com:19302?transport=tcp",
            "stun:stun1.l.google.com:19302?transport=tcp",
            "stun:stun2.l.google.com:19302?transport=tcp",
            "stun:stun3.l.google.com:19302?transport=tcp",
            "stun:stun4.l.google.com:19302?transport=tcp",
        )
        /**
         * Each entry supplies a URL, username and credential, which getServers copies into an
         * IceServer.
         */
        private val turnServers = listOf(
            TurnServer(
                "turn:turn.relay.example:5349?transport=tcp", "TURN_USERNAME", "TURN_PASSWORD"
            ),
            TurnServer(
                "turn:turn2.relay.example:5349?transport=tcp", "TURN_USERNAME", "TURN_PASSWORD"
            ),
            TurnServer(
                "turn:turn3.relay.example:5349?transport=tcp", "TURN_USERNAME", "TURN_PASSWORD"
            ),
            TurnServer(
                "turn:turn4.relay.example:5349?transport=tcp", "TURN_USERNAME", "TURN_PASSWORD"
            ),
            TurnServer(
                "turn:turn-texas.relay.example:5349?transport=tcp", "TURN_USERNAME", "TURN_PASSWORD"
            ),
            TurnServer(
                "turn:turn-ny.relay.example:5349?transport=tcp", "TURN_USERNAME", "TURN_PASSWORD"
            ),
            TurnServer(
                "turn:turn-toronto.relay.example:5349?transport=tcp", "TURN_USERNAME", "TURN_PASSWORD"
            )
        )
    }
}
