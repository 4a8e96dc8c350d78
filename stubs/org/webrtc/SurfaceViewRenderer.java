// Stand-in for the WebRTC Android SDK (org.webrtc), whose native library cannot load on a JVM:
// only the members the app calls; no media is sent, received or rendered.
package org.webrtc;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * The video view of the game screen: a plain dark surface. Frames handed to it are counted, not
 * drawn (nothing decodes video here).
 */
public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private EglBase.Context sharedContext;
    private RendererCommon.RendererEvents rendererEvents;
    private long framesReceived;

    public SurfaceViewRenderer(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        this.sharedContext = sharedContext;
        this.rendererEvents = rendererEvents;
        framesReceived = 0;
    }

    public void release() {
        sharedContext = null;
        rendererEvents = null;
    }

    public void clearImage() {
        framesReceived = 0;
        invalidate();
    }

    @Override
    public void onFrame(VideoFrame frame) {
        // Frames arriving before init() or after release() are dropped.
        if (sharedContext != null) framesReceived++;
    }
}
