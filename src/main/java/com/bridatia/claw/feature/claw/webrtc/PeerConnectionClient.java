/*
 * Runs a receive-only WebRTC peer connection that answers a remote offer and feeds the incoming
 * video track into a VideoSink. Nearly all work is posted to one static single-thread executor
 * shared by every instance, so factory setup, connection creation, SDP steps, event delivery and
 * close run in submission order. The expected order is: construct, which initializes WebRTC;
 * createPeerConnectionFactory; createPeerConnection; setRemoteDescription; then createAnswer. As
 * its own SdpObserver the client then sets the answer locally and reports it through
 * PeerConnectionEvents, tagged with streamType.name(). The first reported error sets isError,
 * which stops later queued steps.
 */
package com.bridatia.claw.feature.claw.webrtc;

import android.content.Context;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.webrtc.CandidatePairChangeEvent;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.Logging;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpReceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.VideoEncoderFactory;
import org.webrtc.VideoSink;
import org.webrtc.VideoTrack;

import timber.log.Timber;

public class PeerConnectionClient implements PeerConnection.Observer, SdpObserver {
    private static final String VIDEO_CODEC_VP8 = "VP8";
    private static final String VIDEO_CODEC_VP9 = "VP9";
    private static final String VIDEO_CODEC_H264 = "H264";
    /**
     * These are the codec names callers may pass; getSdpVideoCodecName maps them to the names used
     * in SDP.
     */
    public static final String VIDEO_CODEC_H264_BASELINE = "H264 Baseline";
    private static final String VIDEO_CODEC_H264_HIGH = "H264 High";
    private static final String VIDEO_CODEC_H265 = "H265";
    private static final String VIDEO_VP8_INTEL_HW_ENCODER_FIELDTRIAL = "WebRTC-IntelVP8/Enabled/";

    /**
     * Released in closeInternal, so an instance cannot be reused after close.
     */
    private final EglBase rootEglBase;
    private final PeerConnectionEvents events;

    @Nullable private PeerConnectionFactory factory;
    @Nullable private PeerConnection peerConnection;
    @Nullable private final String videoCodec;

    private AppRTCClient.SignalingParameters signalingParameters;
    private VideoSink remoteSink;
    /**
     * Holds the single SDP this client creates; a second creation is treated as an error.
     */
    private SessionDescription localSdp;
    /**
     * Reset only when a factory is created; once true, queued connection and SDP steps return
     * without acting.
     */
    private boolean isError;
    private final StreamType streamType;

    /**
     * Static, so several clients share one thread and their tasks interleave in queue order.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public interface PeerConnectionEvents {
        void onLocalDescription(SessionDescription sdp, String type);

        void onIceCandidate(IceCandidate sdp, String type);

        void onPeerConnectionClosed(String type);

        void onPeerConnectionError(String description, String type);

        void onConnected(String type);

        void onDisconnected(String type);

        void onIceDisconnected(String type);
    }

    public PeerConnectionClient(Context appContext, EglBase eglBase,
                                @Nullable String videoCodec,
                                PeerConnectionEvents events, StreamType streamType) {
        this.rootEglBase = eglBase;
        this.events = events;
        this.videoCodec = videoCodec;
        this.streamType = streamType;

        // Logs the mapped SDP name, for example "H264 High" logs as "H264" and null logs as "VP8".
        Timber.d("PCRTCClient: Preferred video codec: %s", getSdpVideoCodecName(videoCodec));
        String fieldTrials = getFieldTrials();
        // Queued first, so WebRTC is initialized before any factory task submitted later runs.
        executor.execute(() -> {
            Timber.d("PCRTCClient: Initialize WebRTC. Field trials: %s", fieldTrials);
            PeerConnectionFactory.initialize(
                    PeerConnectionFactory.InitializationOptions.builder(appContext)
                            .setFieldTrials(fieldTrials)
                            .setEnableInternalTracer(true)
                            .createInitializationOptions());
        });
    }

    public void createPeerConnectionFactory(final PeerConnectionFactory.Options options) {
        if (factory != null) {
            throw new IllegalStateException("PeerConnectionFactory has already been constructed");
        }
        // Building the factory happens on the executor; until that task runs, factory stays null
        // and connection creation is skipped.
        executor.execute(() -> createPeerConnectionFactoryInternal(options));
    }

    public void createPeerConnection(VideoSink remoteSink,
                                     AppRTCClient.SignalingParameters signalingParameters) {
        // A null preferred codec stops here, with only a log and no event.
        if (videoCodec == null) {
            Timber.e("Creating peer connection without initializing factory.");
            return;
        }
        // Both values are stored on the caller's thread before queuing; the queued task reads
        // signalingParameters and onAddTrack later reads remoteSink.
        this.remoteSink = remoteSink;
        this.signalingParameters = signalingParameters;
        executor.execute(() -> {
            try {
                createPeerConnectionInternal();
            } catch (Exception e) {
                reportError("Failed to create peer connection: " + e.getMessage());
                // The error is reported first, then the exception is rethrown out of the executor
                // task.
                throw e;
            }
        });
    }

    public void close() {
        executor.execute(this::closeInternal);
    }

    private void createPeerConnectionFactoryInternal(PeerConnectionFactory.Options options) {
        isError = false;

        // The H264 high profile is enabled only when the preferred codec is exactly "H264 High";
        // every other value leaves it off.
        boolean enableH264HighProfile = VIDEO_CODEC_H264_HIGH.equals(videoCodec);
        final VideoEncoderFactory encoderFactory =
                new DefaultVideoEncoderFactory(
                        rootEglBase.getEglBaseContext(), true, enableH264HighProfile);
        final VideoDecoderFactory decoderFactory =
                new DefaultVideoDecoderFactory(rootEglBase.getEglBaseContext());

        factory = PeerConnectionFactory.builder()
                        .setOptions(options)
                        .setVideoEncoderFactory(encoderFactory)
                        .setVideoDecoderFactory(decoderFactory)
                        .createPeerConnectionFactory();

        Timber.d("PCRTCClient: Peer connection factory created.");
    }

    private void createPeerConnectionInternal() {
        // Returns silently if the factory task has not run yet or an error is pending.
        if (factory == null || isError) {
            Timber.e("PCRTCClient: Peerconnection factory is not created");
            return;
        }
        Timber.d("PCRTCClient: Create peer connection.");

        List<PeerConnection.IceServer> iceServers = signalingParameters.getIceServers();

        PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(iceServers);
        rtcConfig.continualGatheringPolicy =
                PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
        // Only relay candidates are used, so connecting depends on the signaling parameters
        // supplying TURN servers.
        rtcConfig.iceTransportsType = PeerConnection.IceTransportsType.RELAY;

        // Passing this makes the client receive every connection callback below.
        peerConnection = factory.createPeerConnection(rtcConfig, this);
        Logging.enableLogToDebugOutput(Logging.Severity.LS_INFO);

        Timber.d("PCRTCClient: Peer connection created.");
    }

    /**
     * The connection is disposed before the factory that created it, and the sink is dropped so no
     * further frames are routed.
     */
    private void closeInternal() {
        Timber.d("PCRTCClient: Closing peer connection.");
        if (peerConnection != null) {
            peerConnection.dispose();
            peerConnection = null;
        }
        remoteSink = null;
        Timber.d("PCRTCClient: Closing peer connection factory.");
        if (factory != null) {
            factory.dispose();
            factory = null;
        }
        rootEglBase.release();
        Timber.d("PCRTCClient: Closing peer connection done.");
        // The closed event fires only after every resource has been disposed.
        events.onPeerConnectionClosed(streamType.name());
        // Stops the internal tracer enabled through setEnableInternalTracer in the constructor.
        PeerConnectionFactory.stopInternalTracingCapture();
        PeerConnectionFactory.shutdownInternalTracer();
    }

    /**
     * The outcome arrives asynchronously in onCreateSuccess or onCreateFailure.
     */
    public void createAnswer() {
        executor.execute(() -> {
            if (peerConnection == null || isError) {
                return;
            }
            Timber.d("PCRTCClient: PC create ANSWER");
            MediaConstraints sdpMediaConstraints = new MediaConstraints();
            // Asks to receive video; the client adds no local tracks.
            sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
            sdpMediaConstraints.optional.add(new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));
            peerConnection.createAnswer(PeerConnectionClient.this, sdpMediaConstraints);
        });
    }

    /**
     * The outcome arrives in onSetSuccess or onSetFailure, and must come before createAnswer for
     * the answer to match the offer.
     */
    public void setRemoteDescription(final SessionDescription sdp) {
        executor.execute(() -> {
            if (peerConnection == null || isError) {
                return;
            }
            Timber.d("PCRTCClient: Set remote SDP.");
            peerConnection.setRemoteDescription(PeerConnectionClient.this, sdp);
        });
    }

    /**
     * Logs at once, but the event and flag are set on the executor, so only the first error after
     * factory creation reaches events; for example an ICE failure followed by a DTLS failure
     * reports only the ICE one.
     */
    private void reportError(final String errorMessage) {
        Timber.e("PCRTCClient: Peerconnection error: %s", errorMessage);
        executor.execute(() -> {
            if (!isError) {
                events.onPeerConnectionError(errorMessage, streamType.name());
                isError = true;
            }
        });
    }

    /**
     * Returns null for non-video tracks such as audio, which onAddTrack then ignores.
     */
    private @Nullable VideoTrack getRemoteVideoTrack(RtpReceiver receiver) {
        MediaStreamTrack track = receiver.track();
        return track instanceof VideoTrack ? (VideoTrack) track : null;
    }

    private static String getSdpVideoCodecName(@Nullable String videoCodec) {
        // Null and unrecognised names both fall back to VP8, and both H264 variants map to plain
        // "H264".
        switch (videoCodec == null ? VIDEO_CODEC_VP8 : videoCodec) {
            case VIDEO_CODEC_H264_HIGH:
            case VIDEO_CODEC_H264_BASELINE:
                return VIDEO_CODEC_H264;
            case VIDEO_CODEC_VP9:
                return VIDEO_CODEC_VP9;
            case VIDEO_CODEC_H265:
                return VIDEO_CODEC_H265;
            case VIDEO_CODEC_VP8:
            default:
                return VIDEO_CODEC_VP8;
        }
    }

    /**
     * Always yields just the Intel VP8 trial string.
     */
    private static String getFieldTrials() {
        String fieldTrials = "";
            fieldTrials += VIDEO_VP8_INTEL_HW_ENCODER_FIELDTRIAL;
        return fieldTrials;
    }

    // Implementation detail: observe ICE & stream changes and react accordingly.
    @Override
    public void onIceCandidate(final IceCandidate candidate) {
        Timber.d("PCRTCClient: " + " onIceCandidate");
        // Forwarded through the executor so it stays ordered after the SDP steps already queued.
        executor.execute(() -> events.onIceCandidate(candidate, streamType.name()));
    }

    /**
     * Candidate removals are ignored.
     */
    @Override
    public void onIceCandidatesRemoved(final IceCandidate[] candidates) {

    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState newState) {
        Timber.d("PCRTCClient: SignalingState: %s", newState);
    }

    @Override
    public void onIceConnectionChange(final PeerConnection.IceConnectionState newState) {
        // Only DISCONNECTED and FAILED act; other ICE states are only logged.
        executor.execute(() -> {
            Timber.d("PCRTCClient: IceConnectionState: %s", newState);
            if (newState == PeerConnection.IceConnectionState.DISCONNECTED) {
                events.onIceDisconnected(streamType.name());
            } else if (newState == PeerConnection.IceConnectionState.FAILED) {
                reportError("ICE connection failed.");
            }
        });
    }

    @Override
    public void onConnectionChange(final PeerConnection.PeerConnectionState newState)  {
        // CONNECTED and DISCONNECTED become events and FAILED becomes an error; other states are
        // only logged.
        executor.execute(() -> {
            Timber.d("PCRTCClient: PeerConnectionState: %s", newState);
            if (newState == PeerConnection.PeerConnectionState.CONNECTED) {
                events.onConnected(streamType.name());
            } else if (newState == PeerConnection.PeerConnectionState.DISCONNECTED) {
                events.onDisconnected(streamType.name());
            } else if (newState == PeerConnection.PeerConnectionState.FAILED) {
                reportError("PCRTCClient: DTLS connection failed.");
            }
        });
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
        Timber.d("PCRTCClient: IceGatheringState: %s", newState);
    }

    @Override
    public void onIceConnectionReceivingChange(boolean receiving) {
        Timber.d("PCRTCClient: IceConnectionReceiving changed to %s", receiving);
    }

    @Override
    public void onSelectedCandidatePairChanged(CandidatePairChangeEvent event) {
        Timber.d("PCRTCClient: Selected candidate pair changed because: %s", event);
    }

    @Override
    public void onAddStream(final MediaStream stream) {
        Timber.d("PCRTCClient: PeerConnectionClient2 onAddStream: %s", stream.toString());
    }

    @Override
    public void onRemoveStream(final MediaStream stream) {
        Timber.d("PCRTCClient: " + "onRemoveStream");
    }

    @Override
    public void onDataChannel(final DataChannel dc) {
        Timber.d("PCRTCClient: New Data channel %s", dc.label());
    }

    @Override
    public void onRenegotiationNeeded() {
        Timber.d("PCRTCClient: " + "onRenegotiationNeeded");
    }

    @Override
    public void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        Timber.d("PCRTCClient: onAddTrack: %s", receiver.toString());
        VideoTrack remoteVideoTrack = getRemoteVideoTrack(receiver);
        if (remoteVideoTrack != null) {
            remoteVideoTrack.setEnabled(true);
            remoteVideoTrack.addSink(remoteSink);
        }
    }

    @Override
    public void onCreateSuccess(final SessionDescription sdp) {
        // localSdp is checked and set on the callback thread before any task is queued, so a
        // second created SDP is reported as an error instead of being applied.
        Timber.d("PCRTCClient: onCreateSuccess: " + sdp.type);
        if (localSdp != null) {
            reportError("Multiple SDP create.");
            return;
        }
        localSdp = sdp;
        executor.execute(() -> {
            if (peerConnection == null || isError) {
                return;
            }

            Timber.d("PCRTCClient: Set local SDP from %s", sdp.type);
            // Success leads to onSetSuccess, which then emits the stored answer.
            peerConnection.setLocalDescription(PeerConnectionClient.this, sdp);
        });
    }

    @Override
    public void onSetSuccess() {
        // Called after both the remote and the local set; an existing local description separates
        // them, so after setRemoteDescription it only logs and after the answer is set it emits
        // localSdp.
        Timber.d("PCRTCClient: onSetSuccess");
        executor.execute(() -> {
            if (peerConnection == null || isError) {
                return;
            }
            if (peerConnection.getLocalDescription() != null) {
                Timber.d("PCRTCClient: Local SDP set successfully");
                events.onLocalDescription(localSdp, streamType.name());
            } else {
                Timber.d("PCRTCClient: Remote SDP set successfully");
            }
        });
    }

    @Override
    public void onCreateFailure(final String error) {
        // SDP creation and setting failures both go through reportError, so only the first error
        // reaches events.
        reportError("PCRTCClient: createSDP error: " + error);
    }

    @Override
    public void onSetFailure(final String error) {
        reportError("PCRTCClient: setSDP error: " + error);
    }
}
