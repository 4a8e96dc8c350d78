/*
 * Checks the game screen's timing and Back rules by pressing real controls and reading the game
 * record in StandInBackend. Back is refused during Playing and Processing, the 30-second try ends
 * with Stop and Grab, a cancelled press sends Stop, and a small leftover wallet brings the loser
 * offer. playHoldingRight is the shared start for tests that need a drive button still held down.
 * A game's controls list records the commands the backend received, so the tests compare it as a
 * list where order matters and as a set where it doesn't.
 */
package com.bridatia.claw.game

import androidx.test.core.app.ActivityScenario
import com.bridatia.claw.AppTest
import com.bridatia.claw.MainActivity
import com.bridatia.claw.R
import com.bridatia.claw.currentDestinationId
import com.bridatia.claw.currentScreen
import com.bridatia.claw.feature.claw.model.GameState
import com.bridatia.claw.game.GameSteps.account
import com.bridatia.claw.game.GameSteps.advanceClock
import com.bridatia.claw.game.GameSteps.cancelPress
import com.bridatia.claw.game.GameSteps.claw
import com.bridatia.claw.game.GameSteps.clawId
import com.bridatia.claw.game.GameSteps.drive
import com.bridatia.claw.game.GameSteps.gameState
import com.bridatia.claw.game.GameSteps.grab
import com.bridatia.claw.game.GameSteps.lastGame
import com.bridatia.claw.game.GameSteps.launchToRooms
import com.bridatia.claw.game.GameSteps.play
import com.bridatia.claw.game.GameSteps.press
import com.bridatia.claw.game.GameSteps.pressBack
import com.bridatia.claw.game.GameSteps.standIn
import com.bridatia.claw.game.GameSteps.tapPrize
import com.bridatia.claw.feature.claw.ui.GameFragment
import com.bridatia.claw.feature.rooms.ui.RoomsListFragment
import com.bridatia.claw.get
import com.bridatia.claw.navHost
import com.bridatia.claw.idleUntil
import com.bridatia.standin.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.Duration

/** GameViewModel's rules as the game screen applies them: when Back may leave, the 30-second try, the loser offer. */
class GameRulesTest : AppTest() {

    /** Starts a try at the duck's claw and keeps a finger on Right until the claw has moved. */
    private fun ActivityScenario<MainActivity>.playHoldingRight() {
        tapPrize("prize-duck")
        play()
        // hold = true sends only ACTION_DOWN, so no lift and no Stop follow.
        press(R.id.driveRight, hold = true)
        val claw = claw(clawId())
        // Waiting for x == 1 makes sure Right reached the backend before any test moves the clock.
        idleUntil(message = "the claw moving right") { standIn { claw.x == 1 } }
    }

    @Test
    fun backIsRefusedWhilePlayingAndProcessingAndLeavesTheClawAfterTheTry() {
        // 500 coins leave 480 after the try, so a loss ends in TryAgain rather than the loser
        // offer.
        launchToRooms(wallet = 500).use { scenario ->
            // the machine keeps the try's result until the asserts below are done
            standIn { StandInBackend.state.holdGrabResults = true }
            scenario.tapPrize("prize-duck")
            val claw = claw(scenario.clawId())
            scenario.play()
            // Back during Playing leaves both the destination and the state unchanged.
            scenario.pressBack()
            assertEquals(R.id.gameFragment, scenario.get { it.currentDestinationId() })
            assertEquals(GameState.Playing, scenario.gameState())
            scenario.drive(R.id.driveRight, 1, 0)
            scenario.grab()
            // The state stays Processing only because the backend is holding the grab result.
            assertEquals(GameState.Processing, scenario.gameState())
            scenario.pressBack()
            assertEquals(R.id.gameFragment, scenario.get { it.currentDestinationId() })
            // Releasing the hold lets the lost result reach the app.
            standIn { StandInBackend.state.holdGrabResults = false }
            // the result: lost, Try again offered; now Back leaves: tryleave, stoptracking, Reset
            idleUntil(message = "the try-again countdown") { scenario.gameState() is GameState.TryAgain }
            scenario.pressBack()
            // back on the rooms list (which may open its daily bonus over itself)
            idleUntil(message = "the rooms list") {
                // The wait checks the nav host's fragments rather than the destination id, so a
                // dialog opened over the list cannot fail it.
                scenario.get { a -> a.navHost().childFragmentManager.fragments.let { f -> f.none { it is GameFragment } && f.any { it is RoomsListFragment } } }
            }
            idleUntil(message = "the claw released") { standIn { claw.occupantId == null && account().trackingClawId == null } }
            // and the video streams detached from the gateway
            idleUntil(message = "the streams detached") { standIn { StandInBackend.state.janusHandles.all { it.detached } } }
        }
    }

    @Test
    fun theThirtySecondTimerEndsTheTryWithStopAndGrab() {
        launchToRooms(wallet = 500).use { scenario ->
            // the finger stays on Right: no Stop yet
            scenario.playHoldingRight()
            // At 28 s, still under 30, the try keeps running. The held button has sent a single
            // Right and no repeats.
            advanceClock(Duration.ofSeconds(28))
            assertEquals(GameState.Playing, scenario.gameState())
            assertEquals(listOf("Right"), standIn { lastGame()!!.controls.toList() })
            // At 28 + 2 = 30 s the timer ends the try, and the state turns to Processing at once.
            advanceClock(Duration.ofSeconds(2))
            assertEquals(GameState.Processing, scenario.gameState())
            idleUntil(message = "Stop and Grab at the machine") {
                // drop(1) skips the first command, Right. The set comparison accepts Stop and Grab
                // in either order.
                standIn { lastGame()!!.controls.drop(1).toSet() } == setOf("Stop", "Grab")
            }
            idleUntil(message = "the result") { scenario.gameState() is GameState.TryAgain }
            // Grabbing at x = 1 misses the duck at (2, 1).
            assertEquals("Lost", lastGame()!!.state)
        }
    }

    @Test
    fun aDrivePressTheSystemCancelsStopsTheClaw() {
        launchToRooms(wallet = 500).use { scenario ->
            scenario.playHoldingRight()
            // The system sends ACTION_CANCEL with no ACTION_UP.
            scenario.cancelPress(R.id.driveRight)
            // The exact list allows one Stop after Right and nothing else.
            idleUntil(message = "Stop at the machine") { standIn { lastGame()!!.controls.toList() } == listOf("Right", "Stop") }
        }
    }

    @Test
    fun aLossLeavingANewbieUnderFiftyCoinsOpensTheLoserOffer() {
        // 60 - 20 = 40 coins remain, under fifty, so the loss opens the loser offer instead of
        // only TryAgain.
        launchToRooms(wallet = 60).use { scenario ->
            scenario.tapPrize("prize-duck")
            scenario.play()
            assertEquals(40L, account().wallet)
            scenario.drive(R.id.driveRight, 1, 0)
            scenario.grab()
            idleUntil(message = "the loser offer") { scenario.get { it.currentDestinationId() == R.id.loserOfferDialogFragment } }
            // The dialog receives 3 as its "offer_type" argument.
            assertEquals(3, scenario.get { it.currentScreen()!!.requireArguments().getInt("offer_type") })
        }
    }
}
