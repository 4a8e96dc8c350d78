/*
 * Drives the app's game screen through its real controls and checks both the UI and the records in
 * StandInBackend. Each test starts at the rooms list with launchToRooms and a chosen wallet, then
 * enters the duck's room. GameSteps helpers press buttons and wait with idleUntil, and every read
 * of backend state goes through standIn, which locks StandInBackend.state. Timed behaviour such as
 * keepalives, the try-again countdown and the review question is moved along with advanceClock or
 * waited for. The wallets show that a try costs 20 coins: 500 becomes 480 and 100 becomes 80,
 * while 10 is not enough.
 */
package com.bridatia.claw.game

import android.app.AlertDialog
import android.view.View
import com.bridatia.claw.AppTest
import com.bridatia.claw.R
import com.bridatia.claw.currentDestinationId
import com.bridatia.claw.currentScreen
import com.bridatia.claw.feature.claw.model.GameState
import com.bridatia.claw.feature.coins.ui.CoinsDialogFragment
import com.bridatia.claw.feature.profile.repo.UserLocalDataSource
import com.bridatia.claw.game.GameSteps.account
import com.bridatia.claw.game.GameSteps.advanceClock
import com.bridatia.claw.game.GameSteps.claw
import com.bridatia.claw.game.GameSteps.clawId
import com.bridatia.claw.game.GameSteps.drive
import com.bridatia.claw.game.GameSteps.gameState
import com.bridatia.claw.game.GameSteps.gameText
import com.bridatia.claw.game.GameSteps.textOf
import com.bridatia.claw.game.GameSteps.gameView
import com.bridatia.claw.game.GameSteps.grab
import com.bridatia.claw.game.GameSteps.lastGame
import com.bridatia.claw.game.GameSteps.launchToRooms
import com.bridatia.claw.game.GameSteps.openPrizeDetailsAndPlay
import com.bridatia.claw.game.GameSteps.play
import com.bridatia.claw.game.GameSteps.standIn
import com.bridatia.claw.game.GameSteps.tapPrize
import com.bridatia.claw.get
import com.bridatia.claw.idleUntil
import com.bridatia.standin.StandInBackend
import com.bridatia.standin.StandInState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** Entering a claw room, playing it to a loss and to a win, and a try without the coins for it. */
class GameJobsTest : AppTest() {

    @Test
    fun enteringARoomSignalsBothCameraStreamsThroughTheGateway() {
        // The use block closes the activity scenario when the test ends, even when an assertion
        // fails.
        launchToRooms(wallet = 100).use { scenario ->
            scenario.openPrizeDetailsAndPlay("prize-duck")
            val claw = claw(scenario.clawId())
            // Because the wait compares sets, it ends only when the started handles cover exactly
            // these two stream numbers and no other.
            val streams = setOf(claw.firstStreamNumber, claw.secondStreamNumber)
            // per camera: create, attach, watch -> the gateway's offer -> the app's answer with "start"
            idleUntil(message = "both streams started") {
                // mapNotNull drops handles that have no streamId yet, and toSet ignores how many
                // handles started the same stream.
                standIn { StandInBackend.state.janusHandles.filter { it.started }.mapNotNull { it.streamId }.toSet() } == streams
            }
            standIn {
                for (handle in StandInBackend.state.janusHandles) {
                    // Every handle, started or not, must carry an offer and an answer; if either
                    // is missing, !! fails the test with a NullPointerException. The SDP direction
                    // check means the gateway only sends video and the app only receives it.
                    assertTrue(handle.offer!!.contains("a=sendonly"))
                    assertTrue("the answer receives the offered video", handle.answer!!.contains("a=recvonly"))
                }
            }
            // two cameras: the switch button shows; the claw is free, so Play shows
            assertTrue(scenario.gameView(R.id.switch_camera_button).isShown)
            // Play shows here because no occupant holds the claw.
            assertTrue(scenario.gameView(R.id.play_button).isShown)
            // a keepalive per session every 10 s after the session was created
            val sessions = standIn { StandInBackend.state.janusHandles.map { it.sessionId }.toSet() }
            // Moving 11 s passes the first 10 s mark once. The set comparison needs a keepalive
            // for every session and none for unknown ones, but it does not count them.
            advanceClock(Duration.ofSeconds(11))
            idleUntil(message = "the keepalives") { standIn { StandInBackend.state.janusKeepalives.toSet() } == sessions }
            // At 21 s the second mark has passed and the third at 30 s has not, so each session
            // should have exactly two keepalives.
            advanceClock(Duration.ofSeconds(10))
            idleUntil(message = "the second keepalives") {
                // eachCount against associateWith { 2 } requires exactly two keepalives per
                // session and no keepalive for any other session id.
                standIn { StandInBackend.state.janusKeepalives.groupingBy { it }.eachCount() } == sessions.associateWith { 2 }
            }
        }
    }

    @Test
    fun aLostTryStartsTheTryAgainCountdownAndLeavesTheClawWhenItEnds() {
        // 500 coins leave 480 after the try, which is too many for the loser offer that
        // GameRulesTest opens at 40.
        launchToRooms(wallet = 500).use { scenario ->
            scenario.tapPrize("prize-duck")
            val claw = claw(scenario.clawId())
            scenario.play()
            // 500 - 480 = 20 is charged by the time play() returns, since play() waits for
            // Playing.
            assertEquals(480L, account().wallet)
            // claw-1 holds the duck at (2, 1): one step right misses it
            scenario.drive(R.id.driveRight, 1, 0)
            scenario.grab()
            // TryAgain is matched by type with is, while ClawAvailable below is compared by
            // equality.
            idleUntil(message = "the try-again countdown") { scenario.gameState() is GameState.TryAgain }
            assertEquals("Lost", lastGame()!!.state)
            assertTrue(scenario.gameView(R.id.try_again_view).isShown)
            // The countdown starts at ten seconds.
            assertEquals("00:10", scenario.gameText(R.id.try_again_view, R.id.time_text))
            // 480 coins left: no loser offer; the claw stays held for a try again
            assertEquals(R.id.gameFragment, scenario.get { it.currentDestinationId() })
            // The occupant is still this account, so the claw stays held during the countdown.
            assertEquals(account().id, standIn { claw.occupantId })
            advanceClock(Duration.ofSeconds(4))
            // After 4 s, 10 - 4 = 6 seconds remain.
            assertEquals("00:06", scenario.gameText(R.id.try_again_view, R.id.time_text))
            // nobody taps Try again: when the countdown ends the app leaves the claw (tryleave, stoptracking)
            advanceClock(Duration.ofSeconds(7))
            // Both the occupant and the tracking id must clear. They are read in one standIn
            // block, so both come from the same locked state.
            idleUntil(message = "the claw released") { standIn { claw.occupantId == null && account().trackingClawId == null } }
            assertEquals(GameState.ClawAvailable, scenario.gameState())
            assertTrue(scenario.gameView(R.id.play_button).isShown)
        }
    }

    @Test
    fun aWonTryOpensTheWinDialogAndTheVipExchangesThePrizeAfterConfirming() {
        // With vip set, the win dialog offers Exchange; the non-VIP test below sees Claim instead.
        launchToRooms(wallet = 100, vip = true).use { scenario ->
            scenario.tapPrize("prize-duck")
            scenario.play()
            // 100 - 20 = 80.
            assertEquals(80L, account().wallet)
            // claw-1 holds the duck at (2, 1)
            scenario.drive(R.id.driveRight, 1, 0)
            scenario.drive(R.id.driveRight, 2, 0)
            // The path (1, 0) → (2, 0) → (2, 1) ends on the duck.
            scenario.drive(R.id.driveUp, 2, 1)
            scenario.grab()
            // This is checked right after grab, which idles the looper only once, so the state is
            // seen before the result arrives.
            assertEquals(GameState.Processing, scenario.gameState())
            idleUntil(message = "the win dialog") { scenario.get { it.currentDestinationId() == R.id.winDialogFragment } }
            // single() fails unless the account has exactly one won prize.
            val won = standIn { account().wonPrizes.single() }
            assertEquals("Won", lastGame()!!.state)
            val win = scenario.get { it.currentScreen()!! }
            // The win dialog receives the won prize's id under "prize_id".
            assertEquals(won.id, win.requireArguments().getString("prize_id"))
            scenario.onActivity {
                val exchange = win.requireView().findViewById<View>(R.id.exchange_button)
                assertTrue(exchange.isShown)
                assertEquals(won.exchangePrice.toString(), textOf(exchange.findViewById(R.id.price_text)))
                exchange.performClick()
            }
            idleUntil(message = "the confirm dialog") { scenario.get { it.currentDestinationId() == R.id.confirmDialogFragment } }
            scenario.onActivity { it.currentScreen()!!.requireView().findViewById<View>(R.id.yes_button).performClick() }
            // The wait is on the backend status, which changes only after Yes on the confirm
            // dialog.
            idleUntil(message = "the prize exchanged") { standIn { won.status == StandInState.EXCHANGED } }
            // The wallet is 80 + exchangePrice: the exchange credits the prize's price and charges
            // nothing.
            assertEquals(80L + won.exchangePrice, account().wallet)
            idleUntil(message = "back on the game") { scenario.get { it.currentDestinationId() == R.id.gameFragment } }
            // After the exchange the claw is free again.
            assertEquals(GameState.ClawAvailable, scenario.gameState())
        }
    }

    @Test
    fun aNewbieWinnerIsAskedForAReviewAndNotReallyLeadsToFeedbackAndSupport() {
        // No vip, so the win dialog shows Claim and a timer instead of Exchange.
        launchToRooms(wallet = 500).use { scenario ->
            scenario.tapPrize("prize-duck")
            scenario.play()
            scenario.drive(R.id.driveRight, 1, 0)
            scenario.drive(R.id.driveRight, 2, 0)
            scenario.drive(R.id.driveUp, 2, 1)
            scenario.grab()
            idleUntil(message = "the win dialog") { scenario.get { it.currentDestinationId() == R.id.winDialogFragment } }
            val win = scenario.get { it.currentScreen()!! }
            // not VIP: claim instead of exchange, and the prize's expiry counts down
            scenario.onActivity {
                assertTrue(win.requireView().findViewById<View>(R.id.claim_button).isShown)
                assertEquals(View.GONE, win.requireView().findViewById<View>(R.id.exchange_button).visibility)
                assertTrue(win.requireView().findViewById<View>(R.id.timer_text).isShown)
            }
            // 3 s after the dialog opened: the review question (Play In-App Review granted the flow)
            idleUntil(message = "the review question") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            val question = ShadowAlertDialog.getLatestAlertDialog()
            assertEquals(scenario.get { it.getString(R.string.review_alert_question) }, shadowOf(question).message.toString())
            // The reviewAsked flag is already stored in UserLocalDataSource by the time the
            // question shows.
            assertTrue(KoinJavaComponent.get<UserLocalDataSource>(UserLocalDataSource::class.java).reviewAsked)
            // The negative answer leads to the feedback question instead of the review.
            question.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
            // The comparison is by identity, because getLatestAlertDialog keeps returning the old
            // question until a new dialog is created.
            idleUntil(message = "the feedback question") { ShadowAlertDialog.getLatestAlertDialog() !== question }
            val feedback = ShadowAlertDialog.getLatestAlertDialog()
            assertEquals(scenario.get { it.getString(R.string.feedback_alert_text) }, shadowOf(feedback).message.toString())
            // The positive answer on feedback opens the support dialog.
            feedback.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idleUntil(message = "the support dialog") { scenario.get { it.currentDestinationId() == R.id.supportDialogFragment } }
        }
    }

    @Test
    fun playingWithoutTheCoinsOpensTheCoinsStore() {
        // 10 coins are less than the 20 a try costs.
        launchToRooms(wallet = 10).use { scenario ->
            scenario.tapPrize("prize-duck")
            // The test clicks Play directly, because play() would wait for Playing, which never
            // comes here.
            scenario.gameView(R.id.play_button).performClick()
            idleUntil(message = "the coins store") { scenario.get { it.currentDestinationId() == R.id.coinsDialogFragment } }
            val store = scenario.get { it.currentScreen()!! }
            assertTrue(store is CoinsDialogFragment)
            // The store is told where it was opened from and for which prize.
            assertEquals("game not enough coins", store.requireArguments().getString("from"))
            assertEquals("prize-duck", store.requireArguments().getString("prize_id"))
            // 402: nothing booked, nothing taken
            assertNull(lastGame())
            // The wallet is unchanged at 10.
            assertEquals(10L, account().wallet)
        }
    }
}
