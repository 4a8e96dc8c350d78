// Stand-in for the WebRTC Android SDK (org.webrtc), whose native library cannot load on a JVM:
// only the members the app calls; no media is sent, received or rendered.
package org.webrtc;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Signalling half of a peer connection: it keeps the remote and local descriptions and the remote
 * ICE candidates, and answers an offer with an SDP derived from it. No transport is opened, so the
 * observer never hears of candidates, tracks or a connected state.
 */
public class PeerConnection {
    public enum SignalingState {
        STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED
    }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum ContinualGatheringPolicy { GATHER_ONCE, GATHER_CONTINUALLY }

    public enum IceTransportsType { NONE, RELAY, NOHOST, ALL }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        default void onConnectionChange(PeerConnectionState newState) {}

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        default void onSelectedCandidatePairChanged(CandidatePairChangeEvent event) {}

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {}
    }

    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        private IceServer(List<String> urls, String username, String password) {
            this.urls = urls;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String url) {
            return new Builder(Collections.singletonList(url));
        }

        @Override
        public String toString() {
            return urls + " [" + username + ":" + password + "]";
        }

        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";

            private Builder(List<String> urls) {
                this.urls = urls;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(urls, username, password);
            }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public IceTransportsType iceTransportsType = IceTransportsType.ALL;
        public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    private static final SecureRandom random = new SecureRandom();

    private final RTCConfiguration configuration;
    private final Observer observer;
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private SignalingState signalingState = SignalingState.STABLE;
    private boolean closed;

    PeerConnection(RTCConfiguration configuration, Observer observer) {
        this.configuration = configuration;
        this.observer = observer;
    }

    public synchronized SessionDescription getLocalDescription() {
        return localDescription;
    }

    public synchronized SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public synchronized SignalingState signalingState() {
        return signalingState;
    }

    /**
     * This runs synchronously on the caller's thread and ignores the constraints, while the SDK
     * answers on its own signalling thread and applies constraints such as OfferToReceiveAudio.
     */
    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        SessionDescription offer;
        synchronized (this) {
            offer = closed || signalingState != SignalingState.HAVE_REMOTE_OFFER ? null : remoteDescription;
        }
        if (offer == null) {
            sdpObserver.onCreateFailure("CreateAnswer called when PeerConnection is in a wrong state.");
            return;
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, answerFor(offer.description)));
    }

    /**
     * Any SDP text is accepted without parsing, and the observer is called on the caller's thread;
     * the SDK rejects malformed SDP through onSetFailure and reports on its signalling thread.
     */
    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        String error = null;
        synchronized (this) {
            if (closed) {
                error = "Failed to set remote " + sdp.type + " sdp: Called in wrong state: closed";
            } else if (sdp.type == SessionDescription.Type.OFFER) {
                remoteDescription = sdp;
                signalingState = SignalingState.HAVE_REMOTE_OFFER;
            } else if (signalingState == SignalingState.HAVE_LOCAL_OFFER) {
                remoteDescription = sdp;
                signalingState = SignalingState.STABLE;
            } else {
                error = "Failed to set remote " + sdp.type + " sdp: Called in wrong state: " + signalingState;
            }
        }
        finishSet(sdpObserver, error);
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        String error = null;
        synchronized (this) {
            if (closed) {
                error = "Failed to set local " + sdp.type + " sdp: Called in wrong state: closed";
            } else if (sdp.type == SessionDescription.Type.OFFER) {
                localDescription = sdp;
                signalingState = SignalingState.HAVE_LOCAL_OFFER;
            } else if (signalingState == SignalingState.HAVE_REMOTE_OFFER) {
                localDescription = sdp;
                signalingState = SignalingState.STABLE;
            } else {
                error = "Failed to set local " + sdp.type + " sdp: Called in wrong state: " + signalingState;
            }
        }
        finishSet(sdpObserver, error);
    }

    private void finishSet(SdpObserver sdpObserver, String error) {
        if (error != null) {
            sdpObserver.onSetFailure(error);
            return;
        }
        // This fires on every successful set, even when the state did not change, whereas the SDK
        // reports only an actual change of signalling state.
        observer.onSignalingChange(signalingState());
        sdpObserver.onSetSuccess();
    }

    /**
     * The candidate text is not checked; the SDK parses it and returns false for a candidate it
     * cannot read.
     */
    public synchronized boolean addIceCandidate(IceCandidate candidate) {
        if (closed || remoteDescription == null) return false;
        remoteCandidates.add(candidate);
        return true;
    }

    public synchronized List<IceCandidate> getRemoteIceCandidates() {
        return new ArrayList<>(remoteCandidates);
    }

    public void close() {
        synchronized (this) {
            if (closed) return;
            closed = true;
            signalingState = SignalingState.CLOSED;
        }
        observer.onSignalingChange(SignalingState.CLOSED);
    }

    /**
     * This only closes, so the object can still be called afterwards; the SDK also frees the
     * native connection here, after which it must not be used.
     */
    public void dispose() {
        close();
    }

    /**
     * The answer mirrors the offer's media sections: what the offer sends this side receives
     * (sendonly/sendrecv become recvonly), this side takes the DTLS client role, it has its own ICE
     * credentials and lists none of the offerer's candidates.
     */
    static String answerFor(String offer) {
        // The answer keeps the offer's a=fingerprint, codec lines and origin line, where the SDK
        // writes its own certificate fingerprint and negotiates the codecs it supports.
        String ufrag = token(4);
        String pwd = token(22);
        StringBuilder answer = new StringBuilder();
        for (String line : offer.split("\r?\n")) {
            if (line.startsWith("a=candidate:") || line.equals("a=end-of-candidates")) continue;
            if (line.equals("a=sendonly") || line.equals("a=sendrecv")) line = "a=recvonly";
            else if (line.equals("a=recvonly")) line = "a=sendonly";
            else if (line.equals("a=setup:actpass") || line.equals("a=setup:passive")) line = "a=setup:active";
            else if (line.startsWith("a=ice-ufrag:")) line = "a=ice-ufrag:" + ufrag;
            else if (line.startsWith("a=ice-pwd:")) line = "a=ice-pwd:" + pwd;
            answer.append(line).append("\r\n");
        }
        return answer.toString();
    }

    private static String token(int length) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return sb.toString();
    }
}
