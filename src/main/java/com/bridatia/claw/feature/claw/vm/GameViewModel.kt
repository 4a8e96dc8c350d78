/*
 * Runs one claw game screen, exposing profile, claw, game state and a "not enough" flag as
 * LiveData. A room WebSocket feeds it: each opened event starts a two-second ping loop and loads
 * the claw, and notifications for the current claw move the game state. Taps book the claw through
 * onPlayClicked, and control commands go through onAction, where the Processing state blocks
 * further input. Two ApparatStreamClient slots, primary and secondary, receive forwarded WebRTC
 * signaling and lifecycle calls, chosen by comparing a tag with StreamType.PRIMARY.name.
 * setPrizeInfo has to run before the claw is loaded or booked, because prizeId is lateinit.
 */
package com.bridatia.claw.feature.claw.vm

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bridatia.claw.analytics.Analytics
import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.feature.claw.model.ClawAction
import com.bridatia.claw.feature.claw.model.GameState
import com.bridatia.claw.feature.claw.usecase.BookClawUseCase
import com.bridatia.claw.feature.claw.usecase.ClawActionUseCase
import com.bridatia.claw.feature.claw.usecase.ConnectToRoomWSUseCase
import com.bridatia.claw.feature.claw.usecase.GamePlayedUseCase
import com.bridatia.claw.feature.claw.usecase.GetClawUseCase
import com.bridatia.claw.feature.claw.usecase.IncrementSessionTriesUseCase
import com.bridatia.claw.feature.claw.usecase.LeaveClawUseCase
import com.bridatia.claw.feature.claw.usecase.PingWSUseCase
import com.bridatia.claw.feature.claw.usecase.StartTrackingUseCase
import com.bridatia.claw.feature.claw.usecase.StopTrackingUseCase
import com.bridatia.claw.feature.claw.webrtc.AppRTCClient
import com.bridatia.claw.feature.claw.webrtc.ApparatStreamClient
import com.bridatia.claw.feature.claw.webrtc.PeerConnectionClient
import com.bridatia.claw.feature.claw.webrtc.StreamType
import com.bridatia.claw.feature.offer.usecase.GetIsOfferAvailableUseCase
import com.bridatia.claw.feature.offer.usecase.SetWinOfferTriggerUseCase
import com.bridatia.claw.feature.profile.model.Profile
import com.bridatia.claw.feature.profile.usecase.FetchProfileUseCase
import com.bridatia.claw.feature.profile.usecase.GetProfileFlowUseCase
import com.bridatia.claw.websocket.MessageParams
import com.bridatia.claw.websocket.SocketConnectionEvent
import com.bridatia.claw.websocket.SocketUpdate
import com.bridatia.remote.api.game.entity.Claw
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import org.webrtc.SurfaceViewRenderer
import timber.log.Timber

class GameViewModel(
    private val getClawUseCase: GetClawUseCase,
    private val getProfileFlowUseCase: GetProfileFlowUseCase,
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
    private val analytics: Analytics,
    //offers
    private val getIsOfferAvailableUseCase: GetIsOfferAvailableUseCase,
    private val setWinOfferTriggerUseCase: SetWinOfferTriggerUseCase
) : AppViewModel() {

    private val _profile: MutableLiveData<Profile> = MutableLiveData()
    val profile: LiveData<Profile> = _profile
    private val _claw: MutableLiveData<Claw?> = MutableLiveData()
    val claw: LiveData<Claw?> = _claw
    /**
     * Starts as ClawAvailable, so ignoreControlActions and canLeaveClawCorrectly see a non-null
     * state before any notification arrives.
     */
    private val _gameState: MutableLiveData<GameState> = MutableLiveData(GameState.ClawAvailable)
    val gameState: LiveData<GameState> = _gameState
    /**
     * Set to true when a booking answers with HTTP 402; nothing in this class resets it.
     */
    private val _notEnough: MutableLiveData<Boolean> = MutableLiveData(false)
    val notEnough: LiveData<Boolean> = _notEnough
    /**
     * Reading this before setPrizeInfo throws UninitializedPropertyAccessException, which affects
     * both getClaw and onPlayClicked.
     */
    private lateinit var prizeId: String
    private var categoryId: String? = null
    private var categoryArcId: String? = null
    /**
     * Fired means some movement command has been sent since the last reset; pressed means a
     * movement is still held, and Stop clears it. Grab only switches to Processing when fired is
     * true and pressed is false.
     */
    private var anyKeyFired = false
    private var anyKeyPressed = false

    /**
     * Public flag that onPause sets and setUpConnection clears.
     */
    var isFinishing = false
    var animateProgress = false
    private var apparatStreamClient: ApparatStreamClient? = null
    private var apparatStreamClientSecondary: ApparatStreamClient? = null
    /**
     * Stops a second tap from starting another booking while one is running; it is cleared as soon
     * as the booking call returns.
     */
    private var bookingInProgress = false
    private var pingJob: Job? = null

    /**
     * viewModelScope dispatches on the main thread, so the profile can be assigned with value;
     * each call starts another collector that lives until the view model is cleared.
     */
    fun fetchData() {
        viewModelScope.launch {
            getProfileFlowUseCase().collect {
                _profile.value = it
            }
        }
    }

    /**
     * Consumes socket updates on IO, and LiveData writes hop to Main. Messages are dispatched by
     * method name, and unknown or null methods are ignored. Errors carried in an update are only
     * logged. A thrown exception ends the loop, and nothing here reconnects.
     */
    fun connectToRoomWs(context: Context, position: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                connectToRoomWSUseCase.startSocket().consumeEach { item: SocketUpdate ->
                    if (item.exception == null) {
                        // Both tasks are children of this coroutine. Each opened event replaces
                        // any ping loop still running.
                        if (item is SocketConnectionEvent && item.opened) {
                            pingJob?.cancel()
                            pingJob = async { ping() }
                            // Uses the position given at connect time, so the claw is reloaded on
                            // every reopen.
                            async { getClaw(position) }
                        } else {
                            when (item.message?.method) {
                                "ClawStateNotify" -> async(Dispatchers.Main) {
                                    handleStateNotification(item.message.params)
                                }
                                "GameResultNotify" -> async(Dispatchers.Main) {
                                    handleGameResultNotification(context, item.message.params)
                                }
                            }
                        }
                    } else {
                        onSocketError(item.exception)
                    }
                }
            } catch (ex: Exception) {
                onSocketError(ex)
            }
        }
    }

    /**
     * Reads only the first param, and first() throws on an empty list. Combinations not matched
     * below leave the state unchanged; for example, Occupied true with UserIsOccupant false gives
     * ClawBusy, while the user occupying a claw in a state other than "Processing" changes
     * nothing.
     */
    private fun handleStateNotification(params: List<MessageParams>?) {
        val messageParam = params?.first() ?: return
        // Drops notifications that belong to a different claw.
        if (claw.value?.id != messageParam.ClawId) return
        when {
            messageParam.Occupied == true && messageParam.UserIsOccupant == false -> _gameState.value =
                GameState.ClawBusy
            messageParam.Occupied == false && messageParam.UserIsOccupant == false -> _gameState.value =
                GameState.ClawAvailable
            messageParam.Occupied == true && messageParam.UserIsOccupant == true && messageParam.State == "Processing" -> _gameState.value =
                GameState.Processing
        }
    }

    private fun handleGameResultNotification(context: Context, params: List<MessageParams>?) {
        var messageParam = params?.first() ?: return
        if (claw.value?.id != messageParam.ClawId) return
        val hasLevelUp = messageParam.LevelBonus ?: 0 > 0
        // A win stores the whole param in Won and sets the win-offer trigger. A loss stores
        // TryAgain with a fixed 10L and the level bonus, which defaults to 0, and only the loss
        // branch refreshes the profile.
        if (messageParam.Result == true) {
            _gameState.value = GameState.Won(messageParam)
            setWinOfferTriggerUseCase.invoke(true)
        } else {
            _gameState.value =
                GameState.TryAgain(10L, messageParam.LevelBonus ?: 0)
            updateProfileAfterGame()
        }

        // Sent for both outcomes; a missing experience value is reported as 0.
        analytics.sendEvent(
            "Experience Got",
            mapOf(
                "exp" to (messageParam.UserExperience ?: 0),
                "result" to if (messageParam.Result == true) "win" else "lose"
            )
        )

        if (hasLevelUp) {
            analytics.sendEvent(
                "Level Up",
                mapOf(
                    "level" to (messageParam.UserLevel ?: 0),
                    "coins" to (messageParam.LevelBonus ?: 0)
                )
            )
        }

        // Uses the context captured when connectToRoomWs was called.
        analytics.sendAllEvents(context, "Game over correct")
    }

    private fun onSocketError(ex: Throwable) {
        Timber.d("Socket error occurred : ${ex.message}")
    }

    /**
     * Cancelling the ping first stops keep-alives, and clearing pingJob lets the next opened event
     * start a fresh loop.
     */
    fun disconnectFromRoomWs() {
        pingJob?.cancel()
        pingJob = null
        connectToRoomWSUseCase.stopSocket()
    }

    /**
     * Each element waits two seconds before pingWSUseCase runs, so the first ping comes about 2 s
     * after opening. The range has 2^31 elements, about 136 years of ticks, so in practice the
     * loop ends only by cancellation.
     */
    private suspend fun ping() {
        (0..Int.MAX_VALUE).asSequence().asFlow()
            .onEach {
                // 2 second
                delay(2000L)
                // send keep alive message every interval
            }
            .collect {
                pingWSUseCase.invoke()
            }
    }

    /**
     * The literal "top_category_id" is sent as a null category; any other value, including null,
     * passes through unchanged.
     */
    private suspend fun getClaw(position: Int) {
        val clawResult = getClawUseCase.invoke(
            prizeId,
            position,
            if (categoryId == "top_category_id") null else categoryId
        )
        withContext(Dispatchers.Main) {
            _claw.value = clawResult
        }
    }

    /**
     * Reads claw on IO and does nothing if no claw is loaded. Only the primary stream's
     * onConnectToRoom calls this.
     */
    private fun startTracking() {
        viewModelScope.launch(Dispatchers.IO) {
            val clawId = claw.value?.id ?: return@launch
            startTrackingUseCase.invoke(clawId)
        }
    }

    /**
     * Runs in the caller's lifecycle scope, so it is cancelled together with that lifecycle rather
     * than with the view model.
     */
    private fun stopTracking(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch(Dispatchers.IO) {
            stopTrackingUseCase.invoke()
        }
    }

    /**
     * The key flags are reset even when the tap is ignored. Outcomes: a 402 status sets notEnough
     * and leaves the state as it was; non-null data moves the state to Playing; anything else
     * changes no state and leaves animateProgress true.
     */
    fun onPlayClicked(position: Int) {
        resetGameFlags()
        if (bookingInProgress) return
        val currentClaw: Claw = claw.value ?: return

        bookingInProgress = true
        animateProgress = true

        viewModelScope.launch(Dispatchers.IO) {
            val res = bookClawUseCase.invoke(
                prizeId,
                currentClaw.id,
                position,
                if (categoryId == "top_category_id") null else categoryId
            )
            bookingInProgress = false
            withContext(Dispatchers.Main) {
                // Status is checked first, so a 402 that also carries data still counts as not
                // enough.
                when {
                    res.statusCode == 402 -> _notEnough.value = true
                    res.data != null -> _gameState.value = GameState.Playing
                }
            }

        }
    }

    private fun resetGameFlags() {
        anyKeyFired = false
        anyKeyPressed = false
    }

    /**
     * Leave and stop run one after the other in the same coroutine, so tracking is stopped only
     * after the leave call returns.
     */
    private fun leaveClaw(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch(Dispatchers.IO) {
            leaveClawUseCase.invoke()
            stopTracking(lifecycleScope)
        }
    }

    /**
     * Trace: a movement action sets pressed and fired, Stop clears pressed, and a following Grab
     * posts Processing. A Grab while pressed is still true changes no state, but the command is
     * still sent. postValue applies the change later on the main thread, so an immediate next call
     * may not yet be blocked.
     */
    fun onAction(clawAction: ClawAction) {
        if (ignoreControlActions()) return
        when (clawAction) {
            ClawAction.Grab -> {
                if (anyKeyFired && anyKeyPressed.not()) {
                    _gameState.postValue(GameState.Processing)
                }
            }
            ClawAction.Stop -> anyKeyPressed = false
            else -> {
                anyKeyPressed = true
                anyKeyFired = true
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            clawActionUseCase.invoke(clawAction)
        }
    }

    /**
     * Only Processing blocks control input; every other state, and null, lets actions through.
     */
    private fun ignoreControlActions(): Boolean {
        return when (gameState.value) {
            GameState.Processing -> true
            else -> false
        }
    }

    /**
     * A null scope or a null state returns before anything happens, including the callback.
     * TryAgain leaves the claw, which also stops tracking; any other state only stops tracking.
     * Reset is neither Grab nor Stop, so onAction treats it like a movement and sets both key
     * flags; it is dropped if the state is Processing.
     */
    fun onLeave(lifecycleScope: LifecycleCoroutineScope?, onLeaveAction: () -> Unit) {
        lifecycleScope ?: return
        val state = gameState.value ?: return

        lifecycleScope.let {
            when (state) {
                is GameState.TryAgain -> {
                    leaveClaw(lifecycleScope)
                }
                else -> {
                    stopTracking(lifecycleScope)
                }
            }
        }
        onAction(ClawAction.Reset)
        onLeaveAction()
        _gameState.value = GameState.ClawAvailable
    }

    /**
     * Stop clears pressed, so Grab posts Processing only if a movement was fired earlier;
     * Processing is then posted either way.
     */
    fun onTimeExpired() {
        analytics.sendEvent("Claw Button Click Auto")
        forceClawDown()
        _gameState.postValue(GameState.Processing)
    }

    private fun forceClawDown() {
        onAction(ClawAction.Stop)
        onAction(ClawAction.Grab)
    }

    fun setClawAvailable() {
        _gameState.value = GameState.ClawAvailable
    }

    fun setPrizeInfo(prizeId: String, categoryId: String?, categoryArcId: String?) {
        this.prizeId = prizeId
        this.categoryId = categoryId
        this.categoryArcId = categoryArcId
    }

    /**
     * Returns whatever the use case returns.
     */
    fun incrementTriesCount() = incrementSessionTriesUseCase.invoke()

    /**
     * False when the state is null, Playing or Processing; Won, TryAgain, ClawBusy and
     * ClawAvailable return true.
     */
    fun canLeaveClawCorrectly(): Boolean {
        val gameState = gameState.value ?: return false
        return !listOf(
            GameState.Playing,
            GameState.Processing
        ).contains(gameState)
    }

    fun saveGamePlayed() {
        gamePlayedUseCase.invoke()
    }

    fun isUserVip() = profile.value?.isVip == true

    /**
     * Each call creates a new EglBase and a new client for the slot that tag selects, and setup
     * runs before startCall.
     */
    fun setUpConnection(
        activity: FragmentActivity,
        url: String,
        streamId: String,
        renderer: SurfaceViewRenderer?,
        signalingEvents: AppRTCClient.SignalingEvents,
        pcEvents: PeerConnectionClient.PeerConnectionEvents,
        tag: StreamType
    ) {
        isFinishing = false
        val rootEglBase = EglBase.create()

        if (tag.name == StreamType.PRIMARY.name) {
            apparatStreamClient = ApparatStreamClient(tag)
            apparatStreamClient?.setup(
                activity, url, streamId, renderer, rootEglBase,
                signalingEvents, pcEvents
            )
            apparatStreamClient?.startCall()
        } else {
            apparatStreamClientSecondary =
                ApparatStreamClient(tag)
            apparatStreamClientSecondary?.setup(
                activity, url, streamId, renderer, rootEglBase,
                signalingEvents, pcEvents
            )
            apparatStreamClientSecondary?.startCall()
        }
    }

    /**
     * Disconnects but keeps both clients, so onDestroy can still release them.
     */
    fun onPause() {
        isFinishing = true
        apparatStreamClient?.disconnect()
        apparatStreamClientSecondary?.disconnect()
    }

    /**
     * Any tag other than the primary name goes to the secondary client. Tracking starts only when
     * the primary stream connects.
     */
    fun onConnectToRoom(params: AppRTCClient.SignalingParameters, tag: String) {
        if (tag == StreamType.PRIMARY.name) {
            apparatStreamClient?.onConnectToRoom(params)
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

    /**
     * After this, every forwarded call becomes a no-op through the safe calls.
     */
    fun onDestroy() {
        apparatStreamClient?.onDestroy()
        apparatStreamClient = null
        apparatStreamClientSecondary?.onDestroy()
        apparatStreamClientSecondary = null

    }

    /**
     * onStart sets these flags back to true.
     */
    fun onStop() {
        apparatStreamClient?.activityRunning = false
        apparatStreamClientSecondary?.activityRunning = false

    }

    fun reportError(description: String?, tag: String) {
        if (tag == StreamType.PRIMARY.name) {
            apparatStreamClient?.reportError(description)
        } else {
            apparatStreamClientSecondary?.reportError(description)
        }
    }

    fun onStart() {
        apparatStreamClient?.activityRunning = true
        apparatStreamClientSecondary?.activityRunning = true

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
     * Returns false when the selected client is null.
     */
    fun hasError(tag: String): Boolean {
        return if (tag == StreamType.PRIMARY.name) {
            if (apparatStreamClient?.hasError() == true) {
                true
            } else {
                false
            }
        } else {
            if (apparatStreamClientSecondary?.hasError() == true) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Same disconnects as onPause, without setting isFinishing.
     */
    fun disconnectBoth(){
        apparatStreamClient?.disconnect()
        apparatStreamClientSecondary?.disconnect()
    }

    /**
     * The result of the fetch is not used here.
     */
    fun updateProfileAfterGame() {
        viewModelScope.launch {
            fetchProfileUseCase.invoke()
        }
    }

    /**
     * Applies only to non-VIP users with a wallet below 50. A missing profile or wallet counts as
     * 0 and gives true; a wallet of exactly 50 gives false.
     */
    fun showLoserOffer() = !isUserVip() && (profile.value?.wallet ?: 0L) < 50

    /**
     * Here a wallet of exactly 50 still qualifies. The use case is also asked with the argument 4
     * and must return true.
     */
    fun showVipLoserOffer() =
        isUserVip() && (profile.value?.wallet ?: 0L) <= 50 && getIsOfferAvailableUseCase.invoke(
            4
        )
}
