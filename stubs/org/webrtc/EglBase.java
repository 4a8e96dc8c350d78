// Stand-in for the WebRTC Android SDK (org.webrtc), whose native library cannot load on a JVM:
// only the members the app calls; no media is sent, received or rendered.
package org.webrtc;

/** An EGL context holder: there is no GPU here, so the context is a plain token. */
public interface EglBase {
    interface Context {
    }

    static EglBase create() {
        return new EglBase() {
            private Context context = new Context() {};

            @Override
            public Context getEglBaseContext() {
                if (context == null) throw new IllegalStateException("EglBase has been released");
                return context;
            }

            @Override
            public void release() {
                context = null;
            }
        };
    }

    Context getEglBaseContext();

    void release();
}
