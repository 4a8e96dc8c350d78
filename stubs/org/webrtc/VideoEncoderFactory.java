// Stand-in for the WebRTC Android SDK (org.webrtc), whose native library cannot load on a JVM:
// only the members the app calls; no media is sent, received or rendered.
package org.webrtc;

/** Marker for the encoder factory handed to PeerConnectionFactory.Builder. */
public interface VideoEncoderFactory {
}
