/*
 * A signalling channel. connect registers a callback for incoming text, and the other methods send
 * SDP answers or ICE candidates, switch streams or close.
 */
package com.bridatia.remote.rpc

interface SignalServer {
    fun connect(listener: (data: String) -> Unit)
    fun close()
    fun removeAllOperations()
    fun changeStream(newStreamId: String)
    fun sendAnswer(sdp: String)
    fun sendIceCandidate(candidate: IceCandidate)
    data class IceCandidate(val sdpMid: String?, val sdpMLineIndex: Int?, val sdp: String?, val serverUrl: String?)
}
