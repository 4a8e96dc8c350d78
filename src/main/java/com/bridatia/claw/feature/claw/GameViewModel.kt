/*
 * Runs one claw-machine game screen: it holds the profile, the claw, the game state, the try-again
 * countdown and the low-balance flag as LiveData, and turns room-socket notifications and user
 * input into state changes. connectToRoomWs opens the socket, and each open event starts a
 * 2-second ping loop and loads the claw; later state and result notifications are applied only
 * when their clawId matches the loaded claw. onPlayClicked books the claw and moves to Playing,
 * control actions go to the server until the state is Processing, and a result notification moves
 * to Won or TryAgain. setPrizeId must be called before the socket opens or a booking starts,
 * because both read the lateinit prizeId. Two video stream clients, primary and secondary, are
 * created in setUpConnection, and each WebRTC callback reaches one of them by comparing its tag
 * with the name of StreamType.PRIMARY.
 */
package com.bridatia.claw.feature.claw

import android.os.CountDownTimer

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bridatia.claw.analytics.Analytics
import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.feature.claw.GameState.ClawAvailable
import com.bridatia.claw.feature.claw.GameState.ClawBusy
import com.bridatia.claw.feature.claw.GameState.Playing
import com.bridatia.claw.feature.claw.GameState.Processing
import com.bridatia.claw.feature.claw.GameState.TryAgain
import com.bridatia.claw.feature.claw.GameState.Won
import com.bridatia.claw.feature.claw.webrtc.AppRTCClient
import com.bridatia.claw.feature.claw.webrtc.ApparatStreamClient
import com.bridatia.claw.feature.claw.webrtc.PeerConnectionClient
import com.bridatia.claw.feature.claw.webrtc.StreamType
import com.bridatia.claw.feature.profile.entity.Profile
import com.bridatia.claw.usecase.game.BookClawUseCase
import com.bridatia.claw.usecase.game.ClawActionUseCase
import com.bridatia.claw.usecase.game.ConnectToRoomWSUseCase
import com.bridatia.claw.usecase.game.GetClawUseCase
import com.bridatia.claw.usecase.game.IncrementSessionTriesUseCase
import com.bridatia.claw.usecase.game.LeaveClawUseCase
import com.bridatia.claw.usecase.game.PingWSUseCase
import com.bridatia.claw.usecase.game.StartTrackingUseCase
import com.bridatia.claw.usecase.game.StopTrackingUseCase
import com.bridatia.claw.usecase.profile.FetchProfileUseCase
import com.bridatia.claw.usecase.profile.GetProfileUseCase
import com.bridatia.claw.usecase.push.GamePlayedUseCase
import com.bridatia.claw.websocket.MessageParams
import com.bridatia.claw.websocket.SocketConnectionEvent
import com.bridatia.remote.api.game.entity.Claw

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import org.webrtc.SurfaceViewRenderer

import timber.log.Timber

class GameViewModel(
    private val getClawUseCase: GetClawUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val fetchProfileUseCase: FetchProfileUseCase,
    private val connectToRoomWSUseCase: ConnectToRoomWSUseCase,
    private val pingWSUseCase: PingWSUseCase,
    private val clawActionUseCase: ClawActionUseCase,
    private val startTrackingUseCase: StartTrackingUseCase,
    private val stopTrackingUseCase: StopTrackingUseCase,
    private val bookClawUseCase: BookClawUseCase,
    private val leaveClawUseCase: LeaveClawUseCase,
    private val incrementSessionTriesUseCase: IncrementSessionTriesUseCase,
    private val gamePlayedUseCase: GamePlayedUseCase,
    private val analytics: Analytics
) : AppViewModel() {

    /**
     * Set by startTryAgainTimer and cancelled by onTryAgainClicked and onLeave; onLeave also
     * clears the reference.
     */
    private var tryAgainTimer: CountDownTimer? = null
    /**
     * Stops onPlayClicked from starting a second booking while one request is in flight; it is set
     * on the main thread and cleared in the IO coroutine once a response arrives, whatever that
     * response says.
     */
    private var bookingInProgress = false
    private var pingJob: Job? = null
    /**
     * True while a movement key is held: any action other than Grab or Stop sets it, and Stop
     * clears it.
     */
    private var anyKeyPressed = false
    /**
     * Latches true once any movement action has been sent in this round; together with
     * anyKeyPressed it decides whether Grab moves the state to Processing.
     */
    private var anyKeyFired = false

    /**
     * Set to true when a booking starts; nothing in this class sets it back to false.
     */
    var animateProgress = false
    /**
     * Read by getClaw and onPlayClicked; reading it before setPrizeId throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var prizeId: String

    private val _profile = MutableLiveData<Profile>()
    val profile: LiveData<Profile>
        get() = _profile

    private val _claw = MutableLiveData<Claw>()
    val claw: LiveData<Claw>
        get() = _claw

    /**
     * Starts as ClawAvailable, so observers get a state as soon as they subscribe.
     */
    private val _gameState = MutableLiveData<GameState>(ClawAvailable)
    val gameState: LiveData<GameState>
        get() = _gameState

    private val _tryAgainTime = MutableLiveData<Long>()
    val tryAgainTime: LiveData<Long>
        get() = _tryAgainTime

    /**
     * Becomes true when a booking returns status 402; this class never resets it to false.
     */
    private val _notEnough = MutableLiveData(false)
    val notEnough: LiveData<Boolean>
        get() = _notEnough

    /**
     * Keeps collecting for as long as viewModelScope lives and writes each emitted profile on the
     * main dispatcher; each extra call starts another collector.
     */
    fun fetchData() {
        viewModelScope.launch {
            getProfileUseCase.invoke()
                .collect {
                    _profile.value = it
                }
        }
    }

    private var apparatStreamClient: ApparatStreamClient? = null
    private var apparatStreamClientSecondary: ApparatStreamClient? = null
    /**
     * False after setUpConnection and true after onPause.
     */
    var isFinishing = false

    /**
     * The socket loop runs on IO and consumes events until the channel closes or the scope is
     * cancelled; events that carry an exception are only logged.
     */
    fun connectToRoomWs(position: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                connectToRoomWSUseCase.startSocket()
                    .consumeEach {
                        if (it.exception != null) {
                            onSocketError(it.exception)
                        } else {
                            if (it is SocketConnectionEvent && it.opened) {
                                // These run as children of the socket coroutine, so the loop below
                                // keeps going. Each "opened" event replaces any earlier ping loop.
                                pingJob?.cancel()
                                pingJob = async { ping() }
                                // getClaw reads prizeId, and the claw it loads is what lets the
                                // two notification handlers accept messages.
                                async { getClaw(position) }
                            } else {
                                when (it.message?.method) {
                                    "ClawStateNotify" -> {
                                        // Handled on Main because the handlers write LiveData
                                        // through .value, which must run on the main thread.
                                        async(Dispatchers.Main) {
                                            handleStateNotification(it.message.params)
                                        }
                                    }
                                    "GameResultNotify" -> {
                                        async(Dispatchers.Main) {
                                            handleGameResultNotification(it.message.params)
                                        }
                                    }
                                    else -> {

                                    }
                                }
                            }
                        }

                    }
            } catch (e: Exception) {
                // Any exception thrown while consuming ends the loop; it is only logged, and
                // nothing here reconnects.
                onSocketError(e)
            }
        }
    }

    /**
     * Reads only the first param. Combinations not matched here leave the state unchanged, such as
     * a null occupied or userIsOccupant flag, or a claw occupied by the user in a state other than
     * "Processing".
     */
    private fun handleStateNotification(params: List<MessageParams>?) {
        val param = params?.firstOrNull() ?: return
        // Drops messages that arrive before the claw is loaded or that concern another claw.
        if (param.clawId == null || claw.value?.id == null || claw.value?.id != param.clawId) {
            return
        }
        if (param.occupied == true && param.userIsOccupant == false) {
            _gameState.value = ClawBusy
        } else if (param.occupied == false && param.userIsOccupant == false) {
            _gameState.value = ClawAvailable
        } else if (param.occupied == true && param.userIsOccupant == true && param.state == "Processing") {
            _gameState.value = Processing
        }
    }

    private fun handleGameResultNotification(params: List<MessageParams>?) {
        val param = params?.firstOrNull() ?: return
        if (param.clawId == null || claw.value?.id == null || claw.value?.id != param.clawId) {
            return
        }

        // A null levelBonus counts as 0. For example, levelBonus 15 makes levelUp true and, on a
        // loss, produces TryAgain(10, 15).
        val levelUp = (param.levelBonus ?: 0) > 0
        if (param.result == true) {
            _gameState.value = Won(param)
        } else {
            val expGained = param.levelBonus ?: 0
            _gameState.value = TryAgain(10, expGained)
            // Only a loss refreshes the profile here; a win sets Won without calling
            // updateProfileAfterGame.
            updateProfileAfterGame()
        }

        // Sent for both outcomes; a null userExperience is reported as 0.
        analytics.sendEvent("Experience Got", mapOf("exp" to (param.userExperience ?: 0), "result" to if (param.result == true) "win" else "lose"))
        if (levelUp) {
            analytics.sendEvent("level", mapOf("level" to (param.userLevel ?: 0)))
        }
        analytics.sendEvent("Game over correct", isDebug = true)
    }

    private fun onSocketError(ex: Throwable) {
        Timber.d("Socket error occurred : ${ex.message}")
    }

    /**
     * Cancels the ping loop first so it stops sending, then asks the use case to stop the socket;
     * the socket coroutine itself is not cancelled here.
     */
    fun disconnectFromRoomWs() {
        pingJob?.cancel()
        pingJob = null
        connectToRoomWSUseCase.stopSocket()
    }

    /**
     * Every element waits 2 seconds before it is collected. The first ping goes out 2 s after the
     * socket opens and then one every 2 s until the job is cancelled.
     */
    private suspend fun ping() {
        (0..Int.MAX_VALUE).asSequence().asFlow()
            .onEach { delay(2_000) }
            .collect {
                pingWSUseCase.invoke()
            }
    }

    /**
     * The fetch runs on the caller's dispatcher, which is IO from the socket loop; only the
     * LiveData write switches to Main.
     */
    private suspend fun getClaw(position: Int) {
        val claw = getClawUseCase.invoke(prizeId, position)
        withContext(Dispatchers.Main) {
            _claw.value = claw
        }
    }

    /**
     * Does nothing if the claw has not been loaded yet; it is called when the primary stream
     * connects to its room.
     */
    private fun startTracking() {
        viewModelScope.launch(Dispatchers.IO) {
            val clawId = claw.value?.id ?: return@launch
            startTrackingUseCase.invoke(clawId)
        }
    }

    /**
     * Launched in the caller's lifecycle scope rather than viewModelScope, so it is tied to that
     * lifecycle.
     */
    private fun stopTracking(scope: LifecycleCoroutineScope) {
        scope.launch(Dispatchers.IO) {
            stopTrackingUseCase.invoke()
        }
    }

    /**
     * The flags are reset even when the method then returns early because a booking is in flight
     * or no claw is loaded.
     */
    fun onPlayClicked(position: Int) {
        resetGameFlags()
        if (bookingInProgress) return
        val clawId = claw.value?.id ?: return

        bookingInProgress = true
        animateProgress = true
        viewModelScope.launch(Dispatchers.IO) {
            val bookClawResponse = bookClawUseCase.invoke(prizeId, clawId, position)
            bookingInProgress = false
            withContext(Dispatchers.Main) {
                // 402 is checked first, so it sets notEnough even when data is present; otherwise
                // non-null data moves to Playing, and any other response leaves the state as it
                // was.
                when {
                    bookClawResponse.statusCode == 402 -> _notEnough.value = true
                    bookClawResponse.data != null -> _gameState.value = Playing
                }
            }
        }
    }

    private fun resetGameFlags() {
        anyKeyFired = false
        anyKeyPressed = false
    }

    fun onTryAgainClicked(position: Int) {
        // Cancelled first so the countdown's onFinish cannot call onLeave after the new booking.
        tryAgainTimer?.cancel()
        onPlayClicked(position)
    }

    private fun leaveClaw(scope: LifecycleCoroutineScope) {
        scope.launch(Dispatchers.IO) {
            // The leave call finishes before stopTracking is launched as a separate coroutine in
            // the same scope.
            leaveClawUseCase.invoke()
            stopTracking(scope)
        }
    }

    /**
     * Every action that is not ignored is sent to the server, including a Grab that does not
     * change the state.
     */
    fun onAction(clawAction: ClawAction) {
        if (ignoreControlActions()) {
            return
        }

        when (clawAction) {
            ClawAction.Grab -> {
                // For example, move, then Stop, then Grab posts Processing; a Grab with no earlier
                // movement, or while a key is still held, is sent but leaves the state unchanged.
                if (anyKeyFired && !anyKeyPressed) {
                    _gameState.postValue(Processing)
                }
            }
            ClawAction.Stop -> {
                anyKeyPressed = false
            }
            else -> {
                // Reset, which onLeave sends, also lands in this branch.
                anyKeyPressed = true
                anyKeyFired = true
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            clawActionUseCase.invoke(clawAction)
        }
    }

    /**
     * While the state is Processing every action is dropped. Processing is often set through
     * postValue, so actions that arrive before the posted value is applied still go through.
     */
    private fun ignoreControlActions(): Boolean {
        return gameState.value == Processing
    }

    fun onLeave(scope: LifecycleCoroutineScope, onLeaveAction: () -> Unit) {
        // A null state makes the whole method a no-op. TryAgain leaves the claw and stops
        // tracking, while every other state only stops tracking.
        when (gameState.value ?: return) {
            is TryAgain -> {
                leaveClaw(scope)
            }
            else -> {
                stopTracking(scope)
            }
        }
        // Dropped by onAction if the state is Processing at this moment.
        onAction(ClawAction.Reset)
        onLeaveAction.invoke()
        _gameState.value = ClawAvailable
        tryAgainTimer?.cancel()
        tryAgainTimer = null
    }

    /**
     * Processing is posted whether or not any movement happened, unlike the Grab branch in
     * onAction, which needs an earlier movement.
     */
    fun onTimeExpired() {
        analytics.sendEvent("Claw Button Click Auto")
        forceClawDown()
        _gameState.postValue(Processing)
    }

    private fun forceClawDown() {
        // Stop first clears anyKeyPressed, so the Grab that follows can post Processing if a
        // movement was sent this round.
        onAction(ClawAction.Stop)
        onAction(ClawAction.Grab)
    }

    /**
     * Counts down 10 s with a tick every second; onTick writes through .value, so the timer must
     * be created on the main thread. When it finishes it calls onLeave exactly as if the user had
     * left.
     */
    fun startTryAgainTimer(scope: LifecycleCoroutineScope, onLeaveAction: () -> Unit) {
        tryAgainTimer = object: CountDownTimer(10_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                _tryAgainTime.value = millisUntilFinished
            }

            override fun onFinish() {
                onLeave(scope, onLeaveAction)
            }
        }.start()
    }

    fun setClawAvailable() {
        _gameState.value = ClawAvailable
    }

    fun setPrizeId(prizeId: String) {
        this.prizeId = prizeId
    }

    fun incrementTriesCount() {
        incrementSessionTriesUseCase.invoke()
    }

    fun canLeaveClawCorrectly(): Boolean {
        // Returns false while Playing or Processing, and also when the state is null.
        return when (gameState.value ?: return false) {
            Playing, Processing -> {
                false
            }
            else -> true
        }
    }

    fun saveGamePlayed() {
        gamePlayedUseCase.invoke()
    }

    /**
     * Returns false while no profile has been loaded.
     */
    fun isUserVip() = profile.value?.isVip == true

    /**
     * Each call creates a new EglBase and a new client for the tag, replacing any earlier
     * reference for that slot. Any tag whose name is not PRIMARY's goes to the secondary slot.
     */
    fun setUpConnection(
        activity: FragmentActivity,
        url: String,
        streamId: String,
        renderer: SurfaceViewRenderer?,
        signalingEvents: AppRTCClient.SignalingEvents,
        pcEvents: PeerConnectionClient.PeerConnectionEvents,
        tag: StreamType,
    ) {
        isFinishing = false
        val rootEglBase: EglBase = EglBase.create()
        if (tag.name == StreamType.PRIMARY.name) {
            apparatStreamClient = ApparatStreamClient(tag)
            apparatStreamClient?.setup(
                activity,
                url,
                streamId,
                renderer,
                rootEglBase,
                signalingEvents,
                pcEvents
            )
            apparatStreamClient?.startCall()
        } else {
            apparatStreamClientSecondary = ApparatStreamClient(tag)
            apparatStreamClientSecondary?.setup(
                activity,
                url,
                streamId,
                renderer,
                rootEglBase,
                signalingEvents,
                pcEvents
            )
            apparatStreamClientSecondary?.startCall()

        }
    }

    /**
     * Disconnects both streams but keeps the client objects; onDestroy is what releases and nulls
     * them.
     */
    fun onPause() {
        isFinishing = true
        apparatStreamClient?.disconnect()
        apparatStreamClientSecondary?.disconnect()
    }

    fun onConnectToRoom(
        params: AppRTCClient.SignalingParameters,
        tag: String,
    ) {
        if (tag == StreamType.PRIMARY.name) {
            apparatStreamClient?.onConnectToRoom(params)
            // Tracking starts only when the primary stream connects to its room.
            startTracking()
        } else {
            apparatStreamClientSecondary?.onConnectToRoom(params)
        }
    }

    fun onLocalDescription(sdp: SessionDescription, tag: String) {
        if (tag == StreamType.PRIMARY.name) {
            apparatStreamClient?.onLocalDescription(sdp)
        } else {
            apparatStreamClientSecondary?.onLocalDescription(sdp)
        }
    }

    fun onDestroy() {
        apparatStreamClient?.onDestroy()
        apparatStreamClient = null
        apparatStreamClientSecondary?.onDestroy()
        apparatStreamClientSecondary = null
    }


    fun onStop() {
        apparatStreamClient?.setActivityRunning(false)
        apparatStreamClientSecondary?.setActivityRunning(false)
    }

    fun reportError(description: String?, tag: String) {
        if (tag == StreamType.PRIMARY.name) {
            apparatStreamClient?.reportError(description)
        } else {
            apparatStreamClientSecondary?.reportError(description)
        }
    }

    fun onStart() {
        apparatStreamClient?.setActivityRunning(true)
        apparatStreamClientSecondary?.setActivityRunning(true)
    }

    fun onDisconnected(tag: String) {
        if (tag == StreamType.PRIMARY.name) {
            apparatStreamClient?.onDisconnected()
        } else {
            apparatStreamClientSecondary?.onDisconnected()
        }
    }

    fun onIceCandidate(candidate: IceCandidate, tag: String) {
        if (tag == StreamType.PRIMARY.name) {
            apparatStreamClient?.onIceCandidate(candidate)
        } else {
            apparatStreamClientSecondary?.onIceCandidate(candidate)
        }
    }

    fun onConnected(tag: String) {
        if (tag == StreamType.PRIMARY.name) {
            apparatStreamClient?.onConnected()
        } else {
            apparatStreamClientSecondary?.onConnected()
        }
    }

    /**
     * Returns false when the client for that tag does not exist.
     */
    fun hasError(tag: String): Boolean {
        return if (tag == StreamType.PRIMARY.name) {
            apparatStreamClient?.hasError() == true
        } else {
            apparatStreamClientSecondary?.hasError() == true
        }
    }

    /**
     * Same disconnects as onPause, without setting isFinishing.
     */
    fun disconnectBoth() {
        apparatStreamClient?.disconnect()
        apparatStreamClientSecondary?.disconnect()
    }

    fun updateProfileAfterGame() {
        viewModelScope.launch {
            // The result is not used here; _profile is written only by the collector that
            // fetchData starts.
            fetchProfileUseCase.invoke()
        }
    }
}
