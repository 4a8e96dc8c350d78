// Stand-in for the WebRTC Android SDK (org.webrtc), whose native library cannot load on a JVM:
// only the members the app calls; no media is sent, received or rendered.
package org.webrtc;

public class DefaultVideoEncoderFactory implements VideoEncoderFactory {
    final boolean enableIntelVp8Encoder;
    final boolean enableH264HighProfile;

    public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder,
                                      boolean enableH264HighProfile) {
        this.enableIntelVp8Encoder = enableIntelVp8Encoder;
        this.enableH264HighProfile = enableH264HighProfile;
    }
}
