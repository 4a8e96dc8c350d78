// Stand-in for the WebRTC Android SDK (org.webrtc), whose native library cannot load on a JVM:
// only the members the app calls; no media is sent, received or rendered.
package org.webrtc;

import android.content.Context;

/**
 * Imitates the SDK's factory: initialize stores the options in static fields, and the builder
 * refuses to create a factory until initialize has been called.
 */
public class PeerConnectionFactory {
    private static volatile boolean initialized;
    private static volatile boolean internalTracerEnabled;
    private static volatile String fieldTrials = "";

    public static class InitializationOptions {
        final Context applicationContext;
        final String fieldTrials;
        final boolean enableInternalTracer;

        private InitializationOptions(Context applicationContext, String fieldTrials, boolean enableInternalTracer) {
            this.applicationContext = applicationContext;
            this.fieldTrials = fieldTrials;
            this.enableInternalTracer = enableInternalTracer;
        }

        public static Builder builder(Context applicationContext) {
            return new Builder(applicationContext);
        }

        public static class Builder {
            private final Context applicationContext;
            private String fieldTrials = "";
            private boolean enableInternalTracer;

            Builder(Context applicationContext) {
                this.applicationContext = applicationContext;
            }

            public Builder setFieldTrials(String fieldTrials) {
                this.fieldTrials = fieldTrials;
                return this;
            }

            public Builder setEnableInternalTracer(boolean enableInternalTracer) {
                this.enableInternalTracer = enableInternalTracer;
                return this;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions(applicationContext, fieldTrials, enableInternalTracer);
            }
        }
    }

    public static class Options {
    }

    public static class Builder {
        private Options options;
        private VideoEncoderFactory videoEncoderFactory;
        private VideoDecoderFactory videoDecoderFactory;

        private Builder() {
        }

        public Builder setOptions(Options options) {
            this.options = options;
            return this;
        }

        public Builder setVideoEncoderFactory(VideoEncoderFactory videoEncoderFactory) {
            this.videoEncoderFactory = videoEncoderFactory;
            return this;
        }

        public Builder setVideoDecoderFactory(VideoDecoderFactory videoDecoderFactory) {
            this.videoDecoderFactory = videoDecoderFactory;
            return this;
        }

        /**
         * The options and codec factories set on the builder are dropped here, whereas the SDK
         * passes them to the native factory it creates.
         */
        public PeerConnectionFactory createPeerConnectionFactory() {
            if (!initialized) {
                throw new IllegalStateException(
                        "PeerConnectionFactory.initialize was not called before creating a PeerConnectionFactory.");
            }
            return new PeerConnectionFactory();
        }
    }

    private boolean disposed;

    private PeerConnectionFactory() {
    }

    public static void initialize(InitializationOptions options) {
        fieldTrials = options.fieldTrials;
        internalTracerEnabled = options.enableInternalTracer;
        initialized = true;
    }

    public static Builder builder() {
        return new Builder();
    }

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration rtcConfig,
                                               PeerConnection.Observer observer) {
        if (disposed) throw new IllegalStateException("PeerConnectionFactory has been disposed.");
        return new PeerConnection(rtcConfig, observer);
    }

    public void dispose() {
        disposed = true;
    }

    /**
     * Does nothing in this stub, while the SDK stops native trace capture.
     */
    public static void stopInternalTracingCapture() {
    }

    public static void shutdownInternalTracer() {
        internalTracerEnabled = false;
    }
}
