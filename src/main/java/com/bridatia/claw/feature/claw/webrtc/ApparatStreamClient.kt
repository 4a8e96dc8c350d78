/*
 * Drives one remote video stream as the answering side of a WebRTC call. setup builds a signaling
 * client and a peer connection client, and startCall asks signaling to connect to the room.
 * Callers then feed results back in: onConnectToRoom applies the remote offer and creates an
 * answer, while onLocalDescription and onIceCandidate send local results out through signaling.
 * Remote frames reach the surface through a proxy sink whose target can be dropped. disconnect,
 * onDisconnected and the first reportError null out both clients, so setup must run again before
 * another call.
 */
package com.bridatia.claw.feature.claw.webrtc

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.coroutineScope
import com.bridatia.claw.feature.claw.webrtc.AppRTCClient.SignalingParameters
import com.bridatia.claw.feature.claw.webrtc.AppRTCClient.StreamConnectionParameters
import com.bridatia.claw.feature.claw.webrtc.PeerConnectionClient.PeerConnectionEvents
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.PeerConnectionFactory
import org.webrtc.SessionDescription
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoFrame
import org.webrtc.VideoSink

/**
 * streamType is handed to both the signaling client and the peer connection client that setup
 * builds.
 */
class ApparatStreamClient(
    private val streamType: StreamType,
) {
    /**
     * Set by setup and read by startCall to choose the room to join.
     */
    private var streamConnectionParameters: StreamConnectionParameters? = null

    private var connected = false
    /**
     * Created once per instance and reused across setup calls; only its target is swapped.
     */
    private val remoteProxyRenderer: ProxyVideoSink = ProxyVideoSink()
    private var appRtcClient: AppRTCClient? = null
    private var peerConnectionClient: PeerConnectionClient? = null
    /**
     * Stored by onConnectToRoom and cleared by setup.
     */
    private var signalingParameters: SignalingParameters? = null
    /**
     * Set by the first reportError, cleared only by setup, and read by hasError.
     */
    private var isError = false
    private var logToast: Toast? = null

    var activityRunning = false

    fun setup(
        activity: FragmentActivity,
        url: String,
        streamId: String,
        surfaceViewRenderer: SurfaceViewRenderer?,
        eglBase: EglBase,
        signalingEvents: AppRTCClient.SignalingEvents,
        pcEvents: PeerConnectionEvents,
    ) {
        // Resets per-call state so the same instance can be set up again after a disconnect or an
        // error.
        connected = false
        isError = false
        signalingParameters = null
        // The renderer is initialized with the shared EGL context; a null renderer leaves the
        // proxy without a target, so frames are dropped.
        surfaceViewRenderer?.init(eglBase.eglBaseContext, null)

        remoteProxyRenderer.target = surfaceViewRenderer

        // Receives the activity lifecycle's coroutine scope, which androidx cancels when that
        // lifecycle is destroyed.
        appRtcClient = WebSocketRTCClient(
            streamType,
            signalingEvents,
            activity.lifecycle.coroutineScope,
        )

        streamConnectionParameters = StreamConnectionParameters(url, streamId)


        // Create peer connection client.
        peerConnectionClient = PeerConnectionClient(
            activity.applicationContext, eglBase,
            "H264 Baseline",
            pcEvents,
            streamType
        )
        val options = PeerConnectionFactory.Options()
        // The factory is created here at setup, ahead of the createPeerConnection call that
        // onConnectToRoom makes later.
        peerConnectionClient?.createPeerConnectionFactory(options)
    }

    // Disconnect from remote resources and dispose of local resources.
    fun disconnect() {
        activityRunning = false
        (remoteProxyRenderer.target as? SurfaceViewRenderer)?.release()
        remoteProxyRenderer.target = null

        // Nulling both clients makes a second disconnect a no-op, turns startCall into a no-op,
        // and makes hasError report true.
        if (appRtcClient != null) {
            appRtcClient?.disconnectFromRoom()
            appRtcClient = null
        }

        if (peerConnectionClient != null) {
            peerConnectionClient?.close()
            peerConnectionClient = null
        }
    }

    fun onDestroy() {
        disconnect()
        logToast?.let {
            logToast?.cancel()
        }
        activityRunning = false
    }

    fun startCall() {
        // Before setup, or after disconnect, there is no signaling client, so the call does
        // nothing.
        if (appRtcClient == null) return

        streamConnectionParameters?.let {
            appRtcClient?.connectToRoom(it)
        }
    }

    fun onConnectToRoom(params: SignalingParameters) {
        signalingParameters = params

        // WebRTC requires this order: the peer connection must exist and the remote offer must be
        // set before an answer can be created.
        peerConnectionClient?.createPeerConnection(
            remoteProxyRenderer,
            params,
        )

        peerConnectionClient?.setRemoteDescription(params.offerSdp)
        peerConnectionClient?.createAnswer()
    }

    fun onLocalDescription(sdp: SessionDescription) {
        // Once disconnect has cleared the signaling client, this send and the ICE send below are
        // silently skipped.
        appRtcClient?.let {
            appRtcClient?.sendAnswerSdp(sdp)
        }
    }

    fun onIceCandidate(iceCandidate: IceCandidate) {
        appRtcClient?.let {
            appRtcClient?.sendLocalIceCandidate(iceCandidate)
        }
    }

    fun onConnected() {
        connected = true
    }

    /**
     * Losing the connection tears everything down, so hasError turns true even though isError
     * stays false.
     */
    fun onDisconnected() {
        connected = false
        disconnect()
    }

    fun reportError(description: String?) {
        // Only the first error disconnects; isError is not reset here, only by setup.
        if (!isError) {
            isError = true
            disconnect()
        }
    }

    /**
     * True before setup, after any disconnect, or after reportError; for example, onDisconnected
     * leaves isError false but nulls the peer client, so this returns true.
     */
    fun hasError(): Boolean {
        return peerConnectionClient == null || isError
    }

    /**
     * Sits between the peer connection and the surface so the surface can be detached on its own;
     * the setter and onFrame share the instance lock, so a target change never interleaves with a
     * frame delivery.
     */
    private class ProxyVideoSink : VideoSink {
        var target: VideoSink? = null
            @Synchronized set

        @Synchronized
        override fun onFrame(frame: VideoFrame) {
            if (target == null) return

            target?.onFrame(frame)
        }
    }
}
