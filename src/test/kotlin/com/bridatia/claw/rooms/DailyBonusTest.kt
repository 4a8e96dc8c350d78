package com.bridatia.claw.rooms

import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.test.core.app.ActivityScenario
import com.bridatia.claw.AppTest
import com.bridatia.claw.MainActivity
import com.bridatia.claw.R
import com.bridatia.claw.feature.daily_bonus.DailyBonus
import com.bridatia.claw.feature.daily_bonus.usecase.GetDailyBonusStartTsUseCase
import com.bridatia.claw.get
import com.bridatia.claw.idleUntil
import com.bridatia.claw.navHost
import com.bridatia.claw.rooms.RoomsSteps.awaitDestination
import com.bridatia.claw.rooms.RoomsSteps.click
import com.bridatia.claw.rooms.RoomsSteps.enterRoomsAsNewPlayer
import com.bridatia.claw.rooms.RoomsSteps.koin
import com.bridatia.claw.rooms.RoomsSteps.rooms
import com.bridatia.claw.rooms.RoomsSteps.text
import com.bridatia.standin.StandInBackend
import com.bridatia.standin.StandInState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DailyBonusTest : AppTest() {

    private val state get() = StandInBackend.state

    private fun account() = synchronized(state) { state.latestAccount()!! }

    /** Comes back to the rooms list (the screen is built again, as after a turn or a return from a dialog). */
    private fun ActivityScenario<MainActivity>.reenterRooms() {
        val before = get { rooms(it) }
        recreate()
        idleUntil(message = "rooms list again") { get { a -> rooms(a)?.let { it !== before && it.view != null } == true } }
    }

    private fun ActivityScenario<MainActivity>.destination() = get { it.navHost().navController.currentDestination?.id }

    @Test
    fun theDailyBonusIsCollectedOncePerWindow() {
        enterRoomsAsNewPlayer().use { scenario ->
            // the first visit after the welcome coins: the bonus's intro, nothing collected yet
            scenario.reenterRooms()
            awaitDestination(scenario, R.id.dailyBonusDialogFragment).click(R.id.ok_button)
            assertEquals(0, account().bonusDay)

            // the next visit within day 1's window collects it
            scenario.reenterRooms()
            val day1 = awaitDestination(scenario, R.id.dailyBonusDialogFragment)
            idleUntil(message = "day 1's amount") { day1.text(R.id.amount) == "20" }
            idleUntil(message = "days drawn") { day1.text(R.id.day_num) == day1.getString(R.string.daily_bonus_day_num, 1) }
            assertEquals(7, day1.requireView().findViewById<ViewGroup>(R.id.days_layout).childCount)
            assertEquals(1, account().bonusDay)
            assertEquals(120L, account().wallet)
            day1.click(R.id.ok_button)
            awaitDestination(scenario, R.id.roomsListFragment)
            idleUntil(message = "wallet 120") { scenario.rooms().text(R.id.money) == "120" }

            // again in the same window: the app looks, finds day 2 not open yet, collects nothing
            val answers = mutableListOf<DailyBonus?>()
            val observer = Observer<DailyBonus?> { answers += it }
            scenario.onActivity {
                rooms(it)!!.viewModel.dailyBonus.observeForever(observer)
                answers.clear() // the value it held
            }
            scenario.reenterRooms()
            idleUntil(message = "the app's answer") { answers.isNotEmpty() }
            assertNull(answers.single())
            assertEquals(R.id.roomsListFragment, scenario.destination())
            assertEquals(1, account().bonusDay)
            scenario.onActivity { rooms(it)!!.viewModel.dailyBonus.removeObserver(observer) }

            // a day after day 1 was collected its window opens: day 2 is collected (the server's
            // fraction, .999000, is 999 ms, not 999000)
            synchronized(state) { account().bonusAvailableFrom = (state.now() - 60_000L) / 1000 * 1000 + 999 }
            scenario.reenterRooms()
            val day2 = awaitDestination(scenario, R.id.dailyBonusDialogFragment)
            idleUntil(message = "day 2's amount") { day2.text(R.id.amount) == "30" }
            assertEquals(2, account().bonusDay)
            assertEquals(150L, account().wallet)
            assertEquals(2, account().transactions.count { it.transactionType == StandInState.TX_DAILY_BONUS })
        }
    }

    @Test
    fun whenTheServerHasNoMoreBonusesTheAppStopsAsking() {
        enterRoomsAsNewPlayer(beforeStart = { synchronized(state) { account().bonusDay = 7 } }).use { scenario ->
            scenario.reenterRooms()
            // the 400 is remembered as -1: no dialog now, no request on later visits
            idleUntil(message = "bonus given up") { koin<GetDailyBonusStartTsUseCase>()() == -1L }
            assertEquals(R.id.roomsListFragment, scenario.destination())
            assertEquals(100L, account().wallet)
        }
    }
}
