/*
 * Checks the welcome-coins grant end to end. Each test marks onboarding as passed, sets the
 * backend's geo-IP answer and launches to the rooms list with a chosen SIM country. It then reads
 * both the welcome screen and the backend's latest account. The backend state is one shared
 * object, so every read or write of it is wrapped in synchronized on that object. Counting welcome
 * transactions shows whether a second launch granted coins again.
 */
package com.bridatia.claw.rooms

import com.bridatia.claw.AppTest
import com.bridatia.claw.R
import com.bridatia.claw.feature.profile.repo.UserLocalDataSource
import com.bridatia.claw.idleUntil
import com.bridatia.claw.rooms.RoomsSteps.awaitDestination
import com.bridatia.claw.rooms.RoomsSteps.click
import com.bridatia.claw.rooms.RoomsSteps.koin
import com.bridatia.claw.rooms.RoomsSteps.launchToRooms
import com.bridatia.claw.rooms.RoomsSteps.onboardedDevice
import com.bridatia.claw.rooms.RoomsSteps.rooms
import com.bridatia.claw.rooms.RoomsSteps.simCountry
import com.bridatia.claw.rooms.RoomsSteps.text
import com.bridatia.standin.StandInBackend
import com.bridatia.standin.StandInState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class WelcomeCoinsTest : AppTest() {

    private val state get() = StandInBackend.state

    /**
     * Counts the latest account's transactions of type TX_WELCOME; the !! assumes registration has
     * already created an account.
     */
    private fun welcomeCredits() = synchronized(state) {
        state.latestAccount()!!.transactions.count { it.transactionType == StandInState.TX_WELCOME }
    }

    @Test
    fun welcomeCoinsAreGrantedOnceForTheDeviceCountry() {
        onboardedDevice()
        // Geo-IP says France while the SIM says Germany, so the country saved on the account shows
        // which source won.
        synchronized(state) { state.geoCountryCode = "FR"; state.geoCountry = "France" }
        // beforeStart sets the SIM country before Start is tapped, so the welcome request already
        // sees it.
        launchToRooms(beforeStart = { simCountry(it, "de") }).use { scenario ->
            val welcome = awaitDestination(scenario, R.id.welcomeCoinsFragment)
            assertEquals("100 coins!", welcome.text(R.id.bonus_text))
            // the SIM's country, by name from R.raw.countries; geo-IP not asked
            assertEquals("Germany", synchronized(state) { state.latestAccount()!!.country })
            assertEquals(1, welcomeCredits())
            welcome.click(R.id.go_button)
            awaitDestination(scenario, R.id.roomsListFragment)
        }
        // the next visit asks no more: the next automatic step (the daily bonus's intro) comes instead
        launchToRooms().use { scenario ->
            awaitDestination(scenario, R.id.dailyBonusDialogFragment)
            // The locally stored flag is what keeps the second launch off the welcome screen,
            // while the backend still holds one welcome credit and a wallet of 100.
            assertTrue(koin<UserLocalDataSource>().welcomeCoinsReceived)
            assertEquals(1, welcomeCredits())
            assertEquals(100L, synchronized(state) { state.latestAccount()!!.wallet })
            // the first visit's profile fetch raced its welcome request (whichever answer is saved last shows);
            // this visit's fetch is the only one
            idleUntil(message = "wallet 100") { scenario.rooms().text(R.id.money) == "100" }
        }
    }

    @Test
    fun withoutADeviceCountryTheWelcomeCoinsGoByGeoIp() {
        onboardedDevice()
        // An empty SIM country leaves geo-IP as the only source. The lowercase code and a bonus of
        // 150 instead of 100 show that both values come from the backend's answer.
        synchronized(state) { state.geoCountryCode = "ca"; state.geoCountry = "Canada"; state.welcomeBonus = 150 }
        launchToRooms(beforeStart = { simCountry(it, "") }).use { scenario ->
            val welcome = awaitDestination(scenario, R.id.welcomeCoinsFragment)
            assertEquals("150 coins!", welcome.text(R.id.bonus_text))
            assertEquals("Canada", synchronized(state) { state.latestAccount()!!.country })
        }
    }
}
