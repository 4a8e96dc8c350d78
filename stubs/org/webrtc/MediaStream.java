// Stand-in for the WebRTC Android SDK (org.webrtc), whose native library cannot load on a JVM:
// only the members the app calls; no media is sent, received or rendered.
package org.webrtc;

public class MediaStream {
    private final String id;

    public MediaStream(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "[" + id + "]";
    }
}
