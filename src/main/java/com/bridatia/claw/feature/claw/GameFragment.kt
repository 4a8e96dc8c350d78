/*
 * Runs the claw-machine game screen: it turns control-panel and joystick input into GameViewModel
 * calls and turns GameViewModel state into timer, sound, analytics and navigation changes. When a
 * Claw arrives or the fragment resumes, it asks the view model to open one or two WebRTC streams,
 * tagged PRIMARY or SECONDARY. Every non-empty signaling and peer-connection callback is posted to
 * the UI thread with runOnUiThread before it reaches the view model. The view binding exists only
 * between onCreateView and onDestroyView, so all view access goes through the nullable binding.
 * Back navigation is gated by the view model and finishes only when onLeave calls back.
 */
package com.bridatia.claw.feature.claw

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bridatia.claw.R
import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.base.BaseFragment
import com.bridatia.claw.databinding.FragmentGameBinding
import com.bridatia.claw.feature.claw.webrtc.AppRTCClient
import com.bridatia.claw.feature.claw.webrtc.PeerConnectionClient
import com.bridatia.claw.feature.claw.webrtc.StreamType
import com.bridatia.claw.utils.CustomTypefaceSpan
import com.bridatia.claw.utils.load
import com.bridatia.claw.utils.navigateSafe
import com.bridatia.claw.utils.setTextWithSpan
import com.bridatia.claw.websocket.MessageParams
import com.bridatia.claw.widget.ControlPanelListener
import com.bridatia.claw.widget.joystick.JoystickActionListener
import com.bridatia.remote.api.game.entity.Claw
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import timber.log.Timber

/**
 * The fragment passes itself as the listener to the control panel and to each setUpConnection
 * call, so input events and stream events all come back to the methods below.
 */
class GameFragment :
    BaseFragment(R.layout.fragment_game),
    ControlPanelListener,
    JoystickActionListener,
    AppRTCClient.SignalingEvents,
    PeerConnectionClient.PeerConnectionEvents {

    /**
     * Also returned from getViewModel, so BaseFragment works with this same instance.
     */
    val gameViewModel by viewModel<GameViewModel>()
    /**
     * Non-null only while the view exists; it is cleared in onDestroyView, so late WebRTC or
     * animation callbacks that reach it become no-ops.
     */
    private var binding: FragmentGameBinding? = null
    private val args by navArgs<GameFragmentArgs>()
    /**
     * Enabled from the start, so system back is intercepted and runs the leave gate instead of
     * popping straight away.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackButton()
        }
    }

    override fun getViewModel(): AppViewModel {
        return gameViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with the fragment as lifecycle owner removes the callback when the fragment
        // is destroyed.
        lifecycleActivity?.onBackPressedDispatcher?.addCallback(this, backCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentGameBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // The fragment is passed twice, once for each listener role, together with the price
            // shown on the panel.
            controlPanel.configurePanel(this@GameFragment, this@GameFragment, args.price)
            toolbar.back.setOnClickListener {
                soundManager.playClickSound()
                // Sends the toolbar back button through the same callback, so it meets the same
                // leave check as system back.
                backCallback.handleOnBackPressed()
            }
            toolbar.walletView.setOnClickListener {
                analytics.sendEvent("Add Coins Click", sendFacebook = true, fbEvent = "Add coin click")
                showCoinsDialog(from = "top menu")
            }
            gameTimer.apply {
                setTime(30L)
                // Expiry only reports to the view model; any new game state comes back through the
                // gameState observer.
                setTimeExpiredListener {
                    analytics.sendEvent("Time is over")
                    gameViewModel.onTimeExpired()
                }
            }
            prizeImage.load(requireContext(), args.imageUrl)
            val boldDetail = getString(R.string.loading_text_detail_bold)
            // Only the boldDetail part of the detail text gets the extra-bold font.
            loadingTextDetail.setTextWithSpan(
                getString(R.string.loading_text_detail),
                boldDetail,
                CustomTypefaceSpan(
                    family = "",
                    typeface = Typeface.create(
                        ResourcesCompat.getFont(
                            requireContext(),
                            R.font.geometria_extra_bold
                        ),
                        Typeface.NORMAL
                    )
                )
            )
        }
        // The prize id is stored before connectToRoomWs and fetchData are called, so both run with
        // it already set.
        gameViewModel.setPrizeId(args.prizeId)
        gameViewModel.connectToRoomWs(args.position)
        gameViewModel.fetchData()

        // Each non-null Claw rebuilds the video streams. A multi-camera claw also shows the switch
        // button and attaches its toggle.
        gameViewModel.claw.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            createWebRtc(it)
            if (it.isSingleCamera) {
                binding?.switchCameraButton?.isVisible = false
            } else {
                binding?.switchCameraButton?.isVisible = true
                setRotateListener()
            }
        }

        // Each state first clears the wait timestamp. ClawBusy sets it again in resolveClawBusy,
        // so waiting time counts from the latest busy state.
        gameViewModel.gameState.observe(viewLifecycleOwner) { gameState ->
            analytics.setWaitTimestamp(null)
            binding?.controlPanel?.setState(gameState)
            when (gameState) {
                is GameState.TryAgain -> resolveTryAgain(gameState.levelUpBonus)
                is GameState.Won -> resolveWin(gameState.params)
                is GameState.Playing -> resolvePlaying()
                is GameState.ClawAvailable -> resolveLetsPlay()
                is GameState.ClawBusy -> resolveClawBusy()
                is GameState.Processing -> resolveProcessing()
            }
        }
        gameViewModel.tryAgainTime.observe(viewLifecycleOwner) {
            val time = it ?: return@observe
            binding?.controlPanel?.updateTryAgainTime(time)
        }
        // Only a true value opens the coins dialog, and it does so on every true emission.
        gameViewModel.notEnough.observe(viewLifecycleOwner) { notEnough ->
            if (notEnough) {
                analytics.sendEvent("Try Again", mapOf("property" to "Not enough coins"),
                    sendFacebook = true, fbEvent = "Try again")
                analytics.sendEvent("Low coins to play popup show", needFacebook = true)
                showCoinsDialog(from = "game not enough coins")
            }
        }
        gameViewModel.profile.observe(viewLifecycleOwner) {
            binding?.toolbar?.apply {
                walletView.setAmount(it.wallet)
                experienceView.update(it, false, gameViewModel.animateProgress)
            }
        }
    }

    /**
     * Needs a non-empty URL and a primary id, otherwise it logs and opens nothing. Both streams
     * use the same room URL and report to this fragment, with different renderers and tags.
     */
    private fun setupConnection(
        streamUrl: String?,
        primaryStreamId: Long?,
        secondaryStreamNumber: Long?
    ) {
        if (streamUrl.isNullOrEmpty() || primaryStreamId == null) {
            Timber.e("Incorrect stream url or ID")
            return
        }
        gameViewModel.setUpConnection(
            activity = requireActivity(),
            roomUrl = streamUrl,
            streamId = primaryStreamId.toString(),
            renderer = binding?.surfaceViewRenderer,
            signalingEvents = this,
            peerConnectionEvents = this,
            StreamType.PRIMARY
        )

        // A second stream is opened only when its number differs from the primary. For example, 5
        // and 7 open two connections, while 5 and 5 open one.
        if (primaryStreamId != secondaryStreamNumber) {
            gameViewModel.setUpConnection(
                activity = requireActivity(),
                roomUrl = streamUrl,
                streamId = secondaryStreamNumber.toString(),
                renderer = binding?.surfaceViewRendererTop,
                signalingEvents = this,
                peerConnectionEvents = this,
                StreamType.SECONDARY
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing during a Playing state is logged as an incorrect game over before the view model
        // is paused.
        val state = gameViewModel.gameState.value
        if (state is GameState.Playing) {
            analytics.sendEvent("Game over incorrect", needFacebook = true)
        }
        lifecycleActivity?.runOnUiThread {
            gameViewModel.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the video on every resume once a claw is known. Before then, the claw observer
        // builds it when data arrives.
        val claw = gameViewModel.claw.value ?: return
        createWebRtc(claw)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The room socket is closed and the listeners are detached while the binding is still set,
        // and only then is the binding released.
        gameViewModel.disconnectFromRoomWs()
        binding?.gameTimer?.setTimeExpiredListener(null)
        binding?.switchCameraButton?.setOnClickListener(null)
        binding = null
    }

    /**
     * Clears both renderers and shows videoStub over them. The stub stays until onConnected fades
     * it out for the primary stream.
     */
    private fun createWebRtc(claw: Claw) {
        binding?.apply {
            surfaceViewRenderer.clearImage()
            surfaceViewRendererTop.clearImage()
            videoStub.isVisible = true
            setupConnection(claw.videoUri, claw.firstStreamNumber, claw.secondStreamNumber)
        }
    }

    private fun setRotateListener() {
        binding?.apply {
            switchCameraButton.setOnClickListener {
                soundManager.playClickSound()
                analytics.sendEvent("Switch Camera Click")
                // Switches the top renderer between VISIBLE and INVISIBLE, so the layout keeps its
                // size. A GONE view would become INVISIBLE on the first tap.
                if (surfaceViewRendererTop.visibility == View.INVISIBLE) {
                    surfaceViewRendererTop.visibility = View.VISIBLE
                } else {
                    surfaceViewRendererTop.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * The tag names the stream (a StreamType name), so the view model can route the SDP to the
     * matching connection.
     */
    override fun onLocalDescription(sdp: SessionDescription, tag: String) {
        lifecycleActivity?.runOnUiThread {
            gameViewModel.onLocalDescription(sdp, tag)
        }
    }

    override fun onIceCandidate(candidate: IceCandidate, tag: String) {
        lifecycleActivity?.runOnUiThread {
            gameViewModel.onIceCandidate(candidate, tag)
        }
    }

    override fun onIceDisconnected(tag: String) {
        lifecycleActivity?.runOnUiThread {
            // Disconnects are ignored while the view model reports it is finishing. Otherwise the
            // spinner is shown and both streams are torn down and rebuilt, even if only one
            // dropped.
            if (gameViewModel.isFinishing) return@runOnUiThread
            binding?.progressBar?.isVisible = true
            // Drop both streams and reconnect from scratch
            gameViewModel.disconnectBoth()
            val claw = gameViewModel.claw.value ?: return@runOnUiThread
            createWebRtc(claw)
        }
    }

    override fun onConnected(tag: String) {
        lifecycleActivity?.runOnUiThread {
            // The view model hears about every stream, but only a primary stream with no recorded
            // error reveals the video and starts the prize transition.
            gameViewModel.onConnected(tag)
            if (tag == StreamType.SECONDARY.name) return@runOnUiThread
            if (gameViewModel.hasError(tag)) return@runOnUiThread
            binding?.apply {
                progressBar.isVisible = false
                gameTimer.isVisible = true
                loadingText.isVisible = false
                loadingTextDetail.isVisible = false
                prizeMotionLayout.transitionToEnd()
                videoStub.animate().apply {
                    alpha(0f)
                    setDuration(1500L)
                    setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // Checks the fragment's visibility, and re-reads the binding through
                            // this@GameFragment, because the view may be gone after the 1500 ms
                            // fade.
                            if (!isVisible) return
                            this@GameFragment.binding?.videoStub?.isVisible = false
                        }
                    })
                }
            }
        }
    }

    override fun onDisconnected(tag: String) {
        lifecycleActivity?.runOnUiThread {
            gameViewModel.onDisconnected(tag)
        }
    }

    /**
     * Closing a peer connection is ignored, and recovery relies on onIceDisconnected.
     */
    override fun onPeerConnectionClosed(tag: String) {}

    override fun onPeerConnectionError(description: String?, tag: String) {
        // Goes through reportError so the view model receives the error on the UI thread.
        reportError(description, tag)
    }

    override fun onConnectedToRoom(params: AppRTCClient.SignalingParameters, tag: String) {
        lifecycleActivity?.runOnUiThread {
            gameViewModel.onConnectToRoom(params, tag)
        }
    }

    private fun reportError(description: String?, tag: String) {
        lifecycleActivity?.runOnUiThread {
            gameViewModel.reportError(description, tag)
        }
    }

    override fun onStop() {
        super.onStop()
        gameViewModel.onStop()
    }

    override fun onStart() {
        super.onStart()
        gameViewModel.onStart()
    }

    override fun onDestroy() {
        // The view model is told before super.onDestroy runs.
        gameViewModel.onDestroy()
        super.onDestroy()
    }

    override fun onPlayClicked() {
        analytics.sendEvent("Let's Play Click", sendFacebook = true, fbEvent = "Lets Play click")
        gameViewModel.onPlayClicked(args.position)
    }

    private fun resolveProcessing() {
        binding?.gameTimer?.apply {
            isVisible = false
            stopTimer()
        }
    }

    override fun onTryAgainClicked() {
        analytics.sendEvent("Try Again", sendFacebook = true, fbEvent = "Try again")
        gameViewModel.onTryAgainClicked(args.position)
    }

    override fun onJoystickAction(action: ClawAction) {
        // Every action reaches the view model. Direction moves start the claw sound, Stop ends it,
        // and any other action is silent here.
        gameViewModel.onAction(action)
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
        // The grab sound plays before the view model gets the Grab action.
        gameViewModel.onAction(ClawAction.Grab)
    }

    private fun resolveTryAgain(levelBonus: Int?) {
        binding?.gameTimer?.apply {
            isVisible = false
            stopTimer()
        }
        // The try-again countdown runs in the activity's lifecycle scope, and its completion turns
        // off the game music theme.
        lifecycleActivity?.lifecycle?.coroutineScope?.let { coroutineScope ->
            gameViewModel.startTryAgainTimer(coroutineScope) {
                soundManager.setGameMusicTheme(false)
            }
        }
        soundManager.playLoseSound()
        // A null, zero or negative bonus shows nothing, so a bonus of 3 is shown but 0 is not.
        if (levelBonus != null && levelBonus > 0) {
            showLevelBonus(levelBonus)
        }
    }

    private fun showLevelBonus(levelBonus: Int) {
        binding?.levelBonusView?.show(levelBonus)
    }

    private fun resolveWin(params: MessageParams) {
        // The timer is stopped but kept visible on a win, unlike TryAgain and Processing, which
        // hide it.
        binding?.gameTimer?.apply {
            isVisible = true
            stopTimer()
        }
        showWin(params)
        soundManager.setGameMusicTheme(false)
    }

    private fun resolvePlaying() {
        soundManager.playGameStartSound()
        soundManager.setGameMusicTheme(true)
        val status = if (gameViewModel.isUserVip()) "VIP" else "Newbie"
        analytics.sendEvent("Game Start", mapOf("type" to status), needFacebook = true)
        // The game is saved as played and the tries count rises once per Playing state emission.
        gameViewModel.saveGamePlayed()
        binding?.gameTimer?.apply {
            isVisible = true
            start()
        }
        gameViewModel.incrementTriesCount()
    }

    private fun resolveLetsPlay() {
        binding?.gameTimer?.apply {
            isVisible = true
            // When the claw becomes available, the timer is reset rather than started. start()
            // runs only in resolvePlaying.
            refreshTimer()
        }
    }

    private fun resolveClawBusy() {
        binding?.gameTimer?.isVisible = true
        val timestamp = System.currentTimeMillis()
        analytics.setWaitTimestamp(timestamp)
        analytics.sendEvent("Game Busy Now", needFacebook = true)
    }

    /**
     * The experience view's screen position is passed to the win dialog as x and y. If no profile
     * is loaded, only the sound plays: the claw is not reset and no dialog opens.
     */
    private fun showWin(params: MessageParams) {
        soundManager.playWinSound()
        val coordinates = intArrayOf(0, 0)
        binding?.toolbar?.experienceView?.getLocationOnScreen(coordinates)
        val profile = gameViewModel.profile.value ?: return
        gameViewModel.apply {
            setClawAvailable()
            updateProfileAfterGame()
        }
        // Missing fields fall back to defaults: empty ids, zero price, level, experience and
        // bonus, and 100 for the next level.
        val gameId = params.gameId ?: ""
        val prizeId = params.wonPrizeId ?: ""
        val price = args.position
        val coinsMargin = params.exchangePrice ?: 0
        val prizeUrl = params.imageUri ?: ""
        val vip = gameViewModel.isUserVip()
        val x = coordinates[0]
        val y = coordinates[1]
        val newLevel = params.userLevel ?: 0
        val newExp = params.userExperience ?: 0
        val currentExp = profile.experience
        val currentProgress = profile.levelExperience ?: 0
        val expToUp = profile.nextLevelExperience ?: 100
        val levelBonus = params.levelBonus ?: 0
        findNavController().navigateSafe(
            GameFragmentDirections.actionGameToWinDialog(
                gameId,
                prizeId,
                price,
                coinsMargin,
                prizeUrl,
                vip,
                x,
                y,
                newLevel,
                newExp,
                currentExp,
                currentProgress,
                expToUp,
                levelBonus
            )
        )
    }

    /**
     * Leaving is refused while the view model reports it cannot leave correctly, and the callback
     * then stays enabled.
     */
    private fun handleBackButton() {
        analytics.setWaitTimestamp(null)
        val canLeave = gameViewModel.canLeaveClawCorrectly()
        if (!canLeave) {
            Timber.d("you shall not pass while playing")
            return
        }
        // The callback must be disabled before activity.onBackPressed runs, or the dispatcher
        // would call it again instead of going back.
        backCallback.isEnabled = false
        trackBackButton()
        lifecycleActivity?.let { activity ->
            activity.lifecycle.coroutineScope.let { coroutineScope ->
                gameViewModel.onLeave(coroutineScope) {
                    activity.onBackPressed()
                }
            }
        }
        soundManager.setGameMusicTheme(false)
    }

    private fun trackBackButton() {
        // With no state yet, nothing is tracked. Busy sends the waiting seconds, TryAgain sends a
        // close event as well, and every other state sends only the feed event.
        val state = gameViewModel.gameState.value ?: return
        if (state is GameState.ClawBusy) {
            val now = System.currentTimeMillis()
            val seconds = analytics.getWaitingSecs(now)
            analytics.sendEvent("Game Busy Now Left", mapOf("wait" to seconds), needFacebook = true)
        } else {
            if (state is GameState.TryAgain) {
                analytics.sendEvent("Try Again Close")
            }
            analytics.sendEvent("Back to Feed Click")
        }
    }

    /**
     * The from value names where the coins dialog was opened, and newbieWinFlow is always false
     * from this screen.
     */
    private fun showCoinsDialog(from: String) {
        soundManager.playOpenSound()
        val prizeId = args.prizeId
        findNavController().navigateSafe(
            GameFragmentDirections.actionGameToCoinDialog(
                prizeId,
                args.position,
                from = from,
                newbieWinFlow = false
            )
        )
    }
}
