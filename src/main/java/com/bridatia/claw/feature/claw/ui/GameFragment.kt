/*
 * Runs the game screen for a remote claw machine. It sends joystick and grab input to
 * GameViewModel and shows one or two WebRTC video streams of the claw. It also turns each game
 * state into timers, sounds, analytics events and navigation to the coin, win or lose dialogs.
 * Data enters through the LiveData observers set up in onViewCreated: claw builds the video
 * connections, gameState picks a resolve method, notEnough opens the coin dialog and profile
 * refreshes the toolbar. Signaling and peer-connection callbacks are each posted through
 * runOnUiThread before they touch the view model or views. The binding exists only between
 * onCreateView and onDestroyView, so every later access goes through a null-safe call.
 */
package com.bridatia.claw.feature.claw.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bridatia.claw.R
import com.bridatia.claw.base.BaseFragment
import com.bridatia.claw.databinding.FragmentGameBinding
import com.bridatia.claw.feature.claw.model.ClawAction
import com.bridatia.claw.feature.claw.model.GameState
import com.bridatia.claw.feature.claw.vm.GameViewModel
import com.bridatia.claw.feature.claw.webrtc.AppRTCClient
import com.bridatia.claw.feature.claw.webrtc.PeerConnectionClient
import com.bridatia.claw.feature.claw.webrtc.StreamType
import com.bridatia.claw.utils.lifecycleActivity
import com.bridatia.claw.utils.load
import com.bridatia.claw.utils.navigateSafe
import com.bridatia.claw.websocket.MessageParams
import com.bridatia.claw.widget.controls.listener.ControlPanelListener
import com.bridatia.claw.widget.controls.listener.JoystickActionListener
import com.bridatia.remote.api.game.entity.Claw
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import timber.log.Timber

/**
 * The fragment is its own control-panel, joystick, signaling and peer-connection listener, so it
 * passes itself into the panel setup and into every video connection.
 */
class GameFragment : BaseFragment(R.layout.fragment_game),
    ControlPanelListener,
    JoystickActionListener, AppRTCClient.SignalingEvents, PeerConnectionClient.PeerConnectionEvents {

    /**
     * Set in onCreateView and cleared in onDestroyView. Callbacks and timers that may fire after
     * the view is gone read it through safe calls.
     */
    private var binding: FragmentGameBinding? = null

    override val viewModel by viewModel<GameViewModel>()

    private val args by navArgs<GameFragmentArgs>()

    /**
     * Holds at most one running try-again countdown. It is cancelled before a new one starts, on
     * try again, on leaving and when the view is destroyed, and it is nulled once it finishes.
     */
    private var tryAgainTimer: CountDownTimer? = null

    /**
     * Enabled from the start, so every system back press goes to handleBackButton until that
     * method disables it just before leaving.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackButton()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so the callback is removed with the
        // fragment. If lifecycleActivity is null, no callback is registered.
        lifecycleActivity?.onBackPressedDispatcher?.addCallback(this, backCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentGameBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // The fragment is passed twice, once as ControlPanelListener and once as
            // JoystickActionListener, together with the price from the navigation arguments.
            controlPanel.configurePanel(this@GameFragment, this@GameFragment, args.price)
            toolbar.setUpListeners(
                onBackClick = {
                    soundManager.playClickSound()
                    backCallback.handleOnBackPressed()
                },
                onWalletClick = {
                    analytics.sendEvent("Add Coins Click",
                        yandex = true, yandexEvent = "Add coin click")
                    showCoinsDialog("top menu")
                }
            )
            gameTimer.apply {
                // The timer starts from 30. When it expires, the view model is told so it can move
                // the game on.
                setTime(30L)
                setTimeExpiredListener {
                    analytics.sendEvent("Time is over")
                    viewModel.onTimeExpired()
                }
            }
            prizeImage.load(requireContext(), args.imageUrl)
        }
        // Prize info is set before the room socket is opened and data is fetched.
        viewModel.setPrizeInfo(args.prizeId, args.categoryId, args.categoryArcId)
        viewModel.connectToRoomWs(requireContext(), args.position)
        viewModel.fetchData()
        viewModel.claw.observe(viewLifecycleOwner) {
            // A null claw is ignored. Each non-null emission clears the renderers and sets up the
            // video connections again.
            it ?: return@observe
            // Create video renderers.
            createWebRtc(it)

            if (it.isSingleCamera) {
                // hide
                binding?.switchCameraButton?.visibility = View.GONE
            } else {
                // show
                binding?.switchCameraButton?.visibility = View.VISIBLE
                // The switch button gets its listener only for a claw with more than one camera.
                // onDestroyView clears that listener.
                setRotateListener()
            }
        }
        viewModel.gameState.observe(viewLifecycleOwner) { gameState ->
            analytics.setWaitTimestamp(null)
            binding?.apply {
                controlPanel.setState(gameState)
                toolbar.setState(gameState)
            }

            // Any state not listed here changes only the control panel and the toolbar.
            when (gameState) {
                is GameState.ClawAvailable -> resolveLetsPlay()
                is GameState.Playing -> resolvePlaying()
                is GameState.Processing -> resolveProcessing()
                is GameState.TryAgain -> resolveTryAgain(gameState.levelUpBonus)
                is GameState.Won -> resolveWin(gameState.params)
                is GameState.ClawBusy -> resolveClawBusy()
                else -> Unit
            }
        }
        viewModel.notEnough.observe(viewLifecycleOwner) {
            // A false value is ignored. A true value logs the events and opens the coin dialog
            // marked as coming from the game.
            if (it) {
                analytics.sendEvent("Try Again",
                    mapOf("property" to "Not enough coins"),
                    yandex = true, yandexEvent = "Try again")
                analytics.sendAllEvents(requireContext(), "Low coins to play popup show")
                showCoinsDialog("game not enough coins")
            }
        }
        viewModel.profile.observe(viewLifecycleOwner) { profile ->
            profile ?: return@observe
            binding?.toolbar?.updateData(profile, viewModel.animateProgress)
        }
    }

    private fun setupConnection(uri: String?, id1: Long?, id2: Long?) {
        // Both the URI and the first stream ID are required. Without them nothing connects and
        // only an error is logged.
        if (uri.isNullOrEmpty() || id1 == null) {
            Timber.e("Incorrect stream url or ID")
            return
        }
        viewModel.setUpConnection(
            requireActivity(), uri, id1.toString(),
            binding?.surfaceViewRenderer,
            this,
            this,
            StreamType.PRIMARY
        )
        // A second stream is added only when it has its own ID. For example, IDs 5 and 7 give a
        // primary and a secondary connection on the top renderer, while 5 and 5, or 5 and null,
        // give only the primary one.
        if (id2 != null && id1 != id2) {
            viewModel.setUpConnection(
                requireActivity(),
                uri,
                id2.toString(),
                binding?.surfaceViewRendererTop,
                this,
                this,
                StreamType.SECONDARY
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // The state is read before viewModel.onPause, so the event records a game left while it
        // was still in Playing.
        val state = viewModel.gameState.value
        if (state is GameState.Playing) {
            analytics.sendAllEvents(requireContext(), "Game over incorrect")
        }
        // If lifecycleActivity is null, viewModel.onPause is not called.
        lifecycleActivity?.runOnUiThread {
            viewModel.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the video connections on each resume once a claw is loaded. Before that, the
        // claw observer does the first setup.
        val claw = viewModel.claw.value ?: return
        createWebRtc(claw)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown is stopped and the room socket closed here, with the view, not in
        // onDestroy.
        tryAgainTimer?.cancel()
        tryAgainTimer = null
        viewModel.disconnectFromRoomWs()
        binding?.apply {
            gameTimer.setTimeExpiredListener(null)
            switchCameraButton.setOnClickListener(null)
        }
        binding = null
    }

    private fun createWebRtc(it: Claw) {
        binding?.apply {
            // Both renderers are cleared and the stub is shown over them until onConnected fades
            // it out.
            surfaceViewRenderer.clearImage()
            surfaceViewRendererTop.clearImage()
            videoStub.visibility = View.VISIBLE
            setupConnection(it.videoUri, it.firstStreamNumber, it.secondStreamNumber)
        }
    }

    private fun setRotateListener() {
        binding?.apply {
            switchCameraButton.setOnClickListener {
                soundManager.playClickSound()
                analytics.sendEvent("Switch Camera Click")
                with(surfaceViewRendererTop) {
                    // Toggles the top renderer between VISIBLE and INVISIBLE, so it keeps its
                    // place in the layout when hidden.
                    if (visibility == View.INVISIBLE)
                        visibility = View.VISIBLE
                    else
                        visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun onPlayClicked() {
        analytics.sendEvent("Let's Play Click",
            yandex = true, yandexEvent = "Lets Play click")
        viewModel.onPlayClicked(args.position)
    }

    private fun resolveProcessing() {
        // binding may be null, so the receiver inside with is nullable and each call needs a safe
        // call.
        with(binding?.gameTimer) {
            this?.visibility = View.GONE
            this?.stopTimer()
        }
    }

    override fun onTryAgainClicked() {
        tryAgainTimer?.cancel()
        analytics.sendEvent("Try Again",
            yandex = true, yandexEvent = "Try again")
        // Try again cancels the countdown first and then starts a new game for the same position
        // through the play path.
        viewModel.onPlayClicked(args.position)
    }

    override fun onJoystickAction(action: ClawAction) {
        // The action always goes to the view model first. The four directions start the claw
        // sound, Stop stops it, and any other action plays nothing here.
        viewModel.onAction(action)
        when (action) {
            ClawAction.Left,
            ClawAction.Right,
            ClawAction.Up,
            ClawAction.Down -> soundManager.playClawSound()
            ClawAction.Stop -> soundManager.stopClawSound()
            else -> Unit
        }
    }

    override fun onGrabAction() {
        soundManager.playClawDownSound()
        analytics.sendEvent("Claw Button Click")
        viewModel.onAction(ClawAction.Grab)
    }

    private fun resolveTryAgain(levelBonus: Int?) {
        with(binding?.gameTimer) {
            this?.visibility = View.GONE
            this?.stopTimer()
        }


        // When the countdown finishes, the player leaves and the game music theme is switched off.
        startTryAgainTimer { soundManager.setGameMusicTheme(false) }
        soundManager.playLoseSound()

        // A null bonus counts as 0, so only a positive bonus is shown. For example, null or 0
        // shows nothing and 3 shows 3. The check means the value cannot be null on the next line.
        if ((levelBonus ?: 0) > 0) {
            showLevelBonus(levelBonus!!)
        }

        when {
            // The loser offer is checked first. If both offers apply, only the dialog with
            // argument 3 opens.
            viewModel.showLoserOffer() -> GameFragmentDirections.actionGameToLoseDialog(
                3)
                .run { findNavController().navigateSafe(this) }
            viewModel.showVipLoserOffer() -> GameFragmentDirections.actionGameToLoseDialog(
                4)
                .run { findNavController().navigateSafe(this) }
            else -> Unit
        }
    }

    /**
     * Counts down 10000 ms in 1000 ms ticks, so the panel gets about 10000, 9000, … remaining. At
     * the end the player leaves through the view model with the activity's coroutine scope, which
     * may be null.
     */
    fun startTryAgainTimer(onLeaveAction: () -> Unit) {
        tryAgainTimer?.cancel()
        tryAgainTimer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisToFinish: Long) {
                binding?.controlPanel?.updateTryAgainTime(millisToFinish)
            }

            override fun onFinish() {
                viewModel.onLeave(lifecycleActivity?.lifecycle?.coroutineScope,
                    onLeaveAction)
                tryAgainTimer = null
            }
        }.start()
    }

    private fun showLevelBonus(levelBonus: Int) {
        binding?.levelBonusView?.show(levelBonus)
    }

    private fun resolveWin(params: MessageParams) {
        with(binding?.gameTimer) {
            // A win keeps the timer visible but stopped, while Processing and TryAgain hide it.
            this?.visibility = View.VISIBLE
            this?.stopTimer()
        }

        showWin(params)
        soundManager.setGameMusicTheme(false)
    }

    private fun resolvePlaying() {
        soundManager.playGameStartSound()
        soundManager.setGameMusicTheme(true)

        // The game-start event records the user type, the cost, the coins left and the difficulty.
        // Coins left is 0 when no profile is loaded yet.
        val userType = if (viewModel.isUserVip()) "VIP" else "Newbie"
        val coinsLeft = viewModel.profile.value?.wallet ?: 0L
        analytics.sendAllEvents(requireContext(),
            "Game Start",
            mapOf(
                "type" to userType,
                "game cost" to args.price,
                "coins left" to coinsLeft,
                "diffuculty lvl" to args.difficulty
            ))

        // Each Playing emission saves a played game, starts the timer and increments the tries
        // count.
        viewModel.saveGamePlayed()

        with(binding?.gameTimer) {
            this?.visibility = View.VISIBLE
            this?.start()
        }

        viewModel.incrementTriesCount()
    }

    private fun resolveLetsPlay() {
        with(binding?.gameTimer) {
            this?.visibility = View.VISIBLE
            // Resets the timer for the next game while the claw is free.
            this?.refreshTimer()
        }
    }

    private fun resolveClawBusy() {
        binding?.gameTimer?.visibility = View.VISIBLE

        // This timestamp is what trackBackButton later turns into waiting seconds when the user
        // leaves a busy claw.
        val nowMillis = System.currentTimeMillis()

        analytics.setWaitTimestamp(nowMillis)

        analytics.sendAllEvents(requireContext(),
            "Game Busy Now")
    }

    private fun showWin(params: MessageParams) {
        soundManager.playWinSound()

        // Without a profile, only the win sound plays. The claw is not marked available and no win
        // dialog opens.
        val userProfile = viewModel.profile.value ?: return

        val xpLocation = IntArray(2)
        // The toolbar fills the array with the x and y of its experience view, which are passed to
        // the dialog as two ints.
        binding?.toolbar?.getExperienceViewLocation(xpLocation)

        // User can play again
        viewModel.setClawAvailable()

        viewModel.updateProfileAfterGame()
        // Missing message fields get defaults: empty strings, 0 for numbers and 100 for the next
        // level's experience. PrizeExpiresAt is passed as it is.
        GameFragmentDirections.actionGameToWinDialog(
            params.GameId ?: "",
            params.WonPrizeId ?: "",
            args.position,
            params.ExchangePrice ?: 0,
            params.ImageUri ?: "",
            viewModel.isUserVip(),
            xpLocation[0],
            xpLocation[1],
            params.UserLevel ?: 0,
            params.UserExperience ?: 0,
            userProfile.experience,
            userProfile.levelExperience ?: 0,
            userProfile.nextLevelExperience ?: 100,
            params.LevelBonus ?: 0,
            params.PrizeExpiresAt,
        ).run {
            findNavController().navigateSafe(this)
        }
    }

    private fun handleBackButton() {
        // When the view model refuses the leave, the back press is still consumed and only a debug
        // line is logged. The wait timestamp is cleared in both cases.
        if (viewModel.canLeaveClawCorrectly()) {
            // it's needed to disable this callback to avoid calling handleBackButton second time
            backCallback.isEnabled = false
            tryAgainTimer?.cancel()
            tryAgainTimer = null
            trackBackButton()
            // After the view model finishes leaving, the back press is sent again. With the
            // callback disabled, it reaches the next handler and leaves the screen.
            viewModel.onLeave(lifecycleActivity?.lifecycle?.coroutineScope) {
                lifecycleActivity?.onBackPressed()
            }
            soundManager.setGameMusicTheme(false)
        } else {
            Timber.d("you shall not pass while playing")
        }
        analytics.setWaitTimestamp(null)
    }

    private fun trackBackButton() {
        // Called before onLeave, so it reports the state the user left from.
        val state = viewModel.gameState.value ?: return

        if (state is GameState.ClawBusy) {
            val nowMillis = System.currentTimeMillis()

            // Uses the timestamp set in resolveClawBusy to give the seconds the user waited.
            val waitSec = analytics.getWaitingSecs(nowMillis)

            analytics.sendAllEvents(requireContext(),
                "Game Busy Now Left",
                mapOf("wait" to waitSec))
        } else {
            if (state is GameState.TryAgain) {
                analytics.sendEvent("Try Again Close")
            }
            analytics.sendEvent("Back to Feed Click")
        }
    }

    private fun showCoinsDialog(from: String) {
        soundManager.playOpenSound()
        // from labels the entry point, either "top menu" or "game not enough coins".
        GameFragmentDirections.actionGameToCoinDialog(
            prizeId = args.prizeId,
            prizePosition = args.position,
            from = from,
            isVip = viewModel.isUserVip(),
        ).run {
            findNavController().navigateSafe(this)
        }
    }

    //-----------------------------
    // WebRTC signaling events
    //-----------------------------
    override fun onConnectedToRoom(params: AppRTCClient.SignalingParameters, streamNumber: String) {
        // Signaling events reach the view model only through the UI thread, and only while an
        // activity is attached.
        lifecycleActivity?.runOnUiThread {
            viewModel.onConnectToRoom(params, streamNumber)
        }
    }

    override fun onLocalDescription(sdp: SessionDescription, streamNumber: String) {
        lifecycleActivity?.runOnUiThread {
            viewModel.onLocalDescription(sdp, streamNumber)
        }
    }

    override fun onIceCandidate(candidate: IceCandidate, streamNumber: String) {
        lifecycleActivity?.runOnUiThread {
            viewModel.onIceCandidate(candidate, streamNumber)
        }
    }

    override fun onIceDisconnected(streamNumber: String) {
        lifecycleActivity?.runOnUiThread {
            // if fragment is finishing - it's pointless to reconnect
            if (viewModel.isFinishing) return@runOnUiThread

            // A lost ICE link shows the progress bar, drops both streams and rebuilds them for the
            // current claw. onConnected hides the bar again.
            binding?.progressBar?.visibility = View.VISIBLE

            viewModel.disconnectBoth()
            // Reconnect video streams for the current claw
            viewModel.claw.value?.apply {
                createWebRtc(this)
            }
        }
    }

    override fun onConnected(streamNumber: String) {
        lifecycleActivity?.runOnUiThread {
            viewModel.onConnected(streamNumber)

            // Only a connection whose stream number is not the SECONDARY name, and that has no
            // recorded error, reveals the game UI. A secondary connection only updates the view
            // model.
            if (streamNumber != StreamType.SECONDARY.name && !viewModel.hasError(streamNumber)) {
                binding?.apply {
                    progressBar.visibility = View.GONE
                    gameTimer.visibility = View.VISIBLE

                    loadingText.visibility = View.GONE
                    loadingTextDetail.visibility = View.GONE

                    prizeMotionLayout.transitionToEnd()

                    // The stub fades over 1500 ms. It is set to GONE only if the fragment is still
                    // visible, and binding is read again because the view may be gone by then.
                    videoStub
                        .animate()
                        .alpha(0f)
                        .setDuration(1500)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                if (isVisible) binding?.videoStub?.visibility = View.GONE
                            }
                        })
                }
            }
        }
    }

    override fun onDisconnected(streamNumber: String) {
        lifecycleActivity?.runOnUiThread {
            viewModel.onDisconnected(streamNumber)
        }
    }

    /**
     * Closed connections need no handling here.
     */
    override fun onPeerConnectionClosed(streamNumber: String) = Unit

    override fun onPeerConnectionError(description: String?, streamNumber: String) {
        // Peer errors take the same UI-thread path as the other callbacks before reaching the view
        // model.
        reportError(description, streamNumber)
    }

    private fun reportError(description: String?, streamNumber: String) {
        lifecycleActivity?.runOnUiThread {
            viewModel.reportError(description, streamNumber)
        }
    }

    override fun onStop() {
        super.onStop()
        // Start and stop are forwarded so the view model can follow the visible lifecycle.
        viewModel.onStop()
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onDestroy() {
        // The view model is told before super.onDestroy runs.
        viewModel.onDestroy()
        super.onDestroy()
    }
}
