package com.bridatia.claw.feature.claw.webrtc

import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

/**
 * Signaling side of a stream session: the remote peer sends the offer, and this client only
 * answers.
 */
interface AppRTCClient {

    /**
     * As a data class, two parameter sets with the same URL and stream id compare equal.
     */
    data class StreamConnectionParameters(val streamUrl: String, val streamId: String)

    /**
     * Struct holding the signaling parameters of an AppRTC room.
     */
    class SignalingParameters(
        val iceServers: List<PeerConnection.IceServer>,
        val offerSdp: SessionDescription
    )

    /**
     * Callback interface for messages delivered on signaling channel.
     */
    interface SignalingEvents {
        /**
         * Callback fired once the room's signaling parameters
         * SignalingParameters are extracted.
         */
        fun onConnectedToRoom(params: SignalingParameters, tag: String)

    }

    /**
     * Connect to a room using supplied connection parameters.
     */
    fun connectToRoom(connectionParameters: StreamConnectionParameters)

    /**
     * Send answer SDP to the other participant.
     */
    fun sendAnswerSdp(sdp: SessionDescription)

    /**
     * Send Ice candidate to the other participant.
     */
    fun sendLocalIceCandidate(candidate: IceCandidate)

    /**
     * Disconnect from room.
     */
    fun disconnectFromRoom()
}
