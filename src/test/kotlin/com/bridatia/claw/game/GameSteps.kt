package com.bridatia.claw.game

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.bridatia.claw.MainActivity
import com.bridatia.claw.R
import com.bridatia.claw.currentDestinationId
import com.bridatia.claw.currentScreen
import com.bridatia.claw.feature.claw.model.GameState
import com.bridatia.claw.feature.claw.ui.GameFragment
import com.bridatia.claw.feature.rooms.ui.RoomsListFragment
import com.bridatia.claw.feature.splash.usecase.SetOnboardingPassedUseCase
import com.bridatia.claw.get
import com.bridatia.claw.idleUntil
import com.bridatia.claw.navHost
import com.bridatia.claw.widget.TripleTextView
import com.bridatia.claw.widget.controls.DriveButton
import com.bridatia.standin.Account
import com.bridatia.standin.Claw
import com.bridatia.standin.Game
import com.bridatia.standin.StandInBackend
import org.koin.java.KoinJavaComponent
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Test steps of the game screen: the app from its rooms list into a claw room, pressing its real controls. */
object GameSteps {

    /** The stand-in's account of this app install (the splash registers it). */
    fun account(): Account = synchronized(StandInBackend.state) { StandInBackend.state.latestAccount()!! }

    fun <T> standIn(block: () -> T): T = synchronized(StandInBackend.state) { block() }

    fun claw(id: String): Claw = standIn { StandInBackend.state.claw(id)!! }

    /** The last try the account started, or null. */
    fun lastGame(): Game? = standIn { StandInBackend.state.games.lastOrNull { it.accountId == account().id } }

    /**
     * Launches the app past onboarding; once the splash has registered the install, gives the account
     * [wallet] coins (welcome bonus already taken, [vip] as asked), taps Start and waits for the rooms list.
     */
    fun launchToRooms(wallet: Long, vip: Boolean = false): ActivityScenario<MainActivity> {
        KoinJavaComponent.get<SetOnboardingPassedUseCase>(SetOnboardingPassedUseCase::class.java)()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        idleUntil(30_000, "the splash start button") {
            scenario.get { it.currentScreen()?.view?.findViewById<View>(R.id.start_button)?.isShown == true }
        }
        standIn {
            account().apply {
                welcomeBonusReceived = true
                this.wallet = wallet
                isVip = vip
            }
        }
        scenario.onActivity { it.currentScreen()!!.requireView().findViewById<View>(R.id.start_button).performClick() }
        idleUntil(message = "the rooms list with its prizes") {
            scenario.get { a -> a.currentDestinationId() == R.id.roomsListFragment && roomRow(a, null) != null }
        }
        return scenario
    }

    /** The row of the rooms list showing [prizeId] (any row when null), or null while it is not shown. */
    private fun roomRow(activity: MainActivity, prizeId: String?): View? {
        val rooms = activity.navHost().childFragmentManager.fragments.filterIsInstance<RoomsListFragment>().firstOrNull()
        val list = rooms?.view?.findViewById<RecyclerView>(R.id.rooms) ?: return null
        val prizes = rooms.viewModel.prizes.value ?: return null
        val position = if (prizeId == null) 0 else prizes.indexOfFirst { it.id == prizeId }
        if (position < 0) return null
        return list.findViewHolderForAdapterPosition(position)?.itemView
    }

    /** Taps the prize's row in the rooms list and waits for the game screen with its claw loaded. */
    fun ActivityScenario<MainActivity>.tapPrize(prizeId: String): GameFragment {
        idleUntil(message = "the row of $prizeId") { get { roomRow(it, prizeId) != null } }
        onActivity { roomRow(it, prizeId)!!.performClick() }
        return awaitGame()
    }

    /** Taps the prize's info button, then OK on the prize details, and waits for the game screen with its claw. */
    fun ActivityScenario<MainActivity>.openPrizeDetailsAndPlay(prizeId: String): GameFragment {
        idleUntil(message = "the row of $prizeId") { get { roomRow(it, prizeId) != null } }
        onActivity { roomRow(it, prizeId)!!.findViewById<View>(R.id.info_button).performClick() }
        idleUntil(message = "the prize details") {
            get { a -> a.currentDestinationId() == R.id.prizeDetailsDialogFragment && a.currentScreen()?.view?.isShown == true }
        }
        // OK needs the details loaded; until then it does nothing
        idleUntil(message = "the game screen") {
            get { a ->
                if (a.currentDestinationId() == R.id.prizeDetailsDialogFragment)
                    a.currentScreen()?.view?.findViewById<View>(R.id.ok_button)?.performClick()
                a.currentDestinationId() == R.id.gameFragment
            }
        }
        return awaitGame()
    }

    private fun ActivityScenario<MainActivity>.awaitGame(): GameFragment {
        idleUntil(message = "the game screen with its claw") {
            get { a -> (a.currentScreen() as? GameFragment)?.viewModel?.claw?.value != null }
        }
        return game()
    }

    fun ActivityScenario<MainActivity>.game(): GameFragment =
        get { a -> a.navHost().childFragmentManager.fragments.filterIsInstance<GameFragment>().single() }

    fun ActivityScenario<MainActivity>.gameState(): GameState? = get { game().viewModel.gameState.value }

    fun ActivityScenario<MainActivity>.gameView(id: Int): View = get { game().requireView().findViewById(id)!! }

    /** The text a TextView or the app's TripleTextView shows. */
    fun textOf(view: View): String? = when (view) {
        is TripleTextView -> view.text
        is TextView -> view.text.toString()
        else -> error("no text in $view")
    }

    /** The text of view [id] inside the game screen's view [parent]. */
    fun ActivityScenario<MainActivity>.gameText(parent: Int, id: Int): String? =
        get { textOf(game().requireView().findViewById<View>(parent).findViewById(id)) }

    fun ActivityScenario<MainActivity>.clawId(): String = get { game().viewModel.claw.value!!.id }

    /** Taps Play and waits until the try runs: the claw panel shows. */
    fun ActivityScenario<MainActivity>.play() {
        onActivity { game().requireView().findViewById<View>(R.id.play_button).performClick() }
        idleUntil(message = "Playing") { gameState() == GameState.Playing && gameView(R.id.claw_panel).isShown }
    }

    /** Puts a finger on a drive button ([id]: R.id.driveLeft etc.) and, unless [hold], lifts it again. */
    fun ActivityScenario<MainActivity>.press(id: Int, hold: Boolean = false) {
        onActivity {
            val button = game().requireView().findViewById<DriveButton>(id).button
            touch(button, MotionEvent.ACTION_DOWN)
            if (!hold) touch(button, MotionEvent.ACTION_UP)
        }
        idleUntil { true }
    }

    /** The system takes a held drive button's gesture away (a parent intercepts it): ACTION_CANCEL, no lift. */
    fun ActivityScenario<MainActivity>.cancelPress(id: Int) {
        onActivity { touch(game().requireView().findViewById<DriveButton>(id).button, MotionEvent.ACTION_CANCEL) }
        idleUntil { true }
    }

    private fun touch(view: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, action, view.width / 2f, view.height / 2f, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    /** Presses a drive button and waits until the stand-in's claw stands at ([x], [y]). */
    fun ActivityScenario<MainActivity>.drive(id: Int, x: Int, y: Int) {
        val claw = claw(clawId())
        press(id)
        idleUntil(message = "the claw at ($x, $y)") { standIn { claw.x == x && claw.y == y } }
    }

    fun ActivityScenario<MainActivity>.grab() {
        onActivity { game().requireView().findViewById<View>(R.id.grab).performClick() }
        idleUntil { true }
    }

    /** Runs the main looper's clock forward (the game's timers and countdowns run on it). */
    fun advanceClock(duration: Duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration)
    }

    fun ActivityScenario<MainActivity>.pressBack() {
        onActivity { it.onBackPressedDispatcher.onBackPressed() }
        idleUntil { true }
    }
}
