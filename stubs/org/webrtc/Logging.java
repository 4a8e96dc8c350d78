// Stand-in for the WebRTC Android SDK (org.webrtc), whose native library cannot load on a JVM:
// only the members the app calls; no media is sent, received or rendered.
package org.webrtc;

public class Logging {
    public enum Severity { LS_VERBOSE, LS_INFO, LS_WARNING, LS_ERROR, LS_NONE }

    private static volatile Severity minSeverity = Severity.LS_NONE;

    public static void enableLogToDebugOutput(Severity severity) {
        minSeverity = severity;
    }
}
