// Stand-in for the WebRTC Android SDK (org.webrtc), whose native library cannot load on a JVM:
// only the members the app calls; no media is sent, received or rendered.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/** A received video track: it keeps its sinks; frames would go to them, but none arrive here. */
public class VideoTrack extends MediaStreamTrack {
    private final List<VideoSink> sinks = new ArrayList<>();

    public VideoTrack(String id) {
        super(id);
    }

    public void addSink(VideoSink sink) {
        if (sink == null) {
            throw new IllegalArgumentException("The VideoSink is not allowed to be null");
        }
        if (!sinks.contains(sink)) sinks.add(sink);
    }
}
