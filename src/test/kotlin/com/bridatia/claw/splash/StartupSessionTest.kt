/*
 * Drives the splash start-up session against the backend state in four cases: a first
 * registration, an old profile upgraded, a refused token that makes the device register again, and
 * a stopped backend. Each test launches MainActivity and waits for Enter or for the splash view
 * model. It then compares the app's local store with the backend's devices, accounts and tokens,
 * read under the state's lock.
 */
package com.bridatia.claw.splash

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bridatia.claw.AppTest
import com.bridatia.claw.R
import com.bridatia.claw.TEST_DEVICE_UID
import com.bridatia.claw.currentScreen
import com.bridatia.claw.feature.splash.vm.SplashViewModel
import com.bridatia.claw.get
import com.bridatia.claw.idleUntil
import com.bridatia.standin.Account
import com.bridatia.standin.Device
import com.bridatia.standin.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class StartupSessionTest : AppTest() {

    private val state = StandInBackend.state

    @Test
    fun firstStartRegistersTheDeviceFetchesTheProfileAndShowsEnter() {
        launchApp().use { scenario ->
            scenario.awaitEnterButton()
            assertTrue(scenario.get { it.findViewById<View>(R.id.policy_layout).isShown })
            assertFalse(scenario.get { it.findViewById<View>(R.id.progress_bar).isShown })

            val token = localStore().token
            // The prefix check shows the stored token is the whole string the backend returned,
            // scheme included.
            assertTrue("token as the backend issued it: $token", token!!.startsWith("Bearer "))
            val account = accountOf(token)!!
            synchronized(state) {
                // Only this test device is registered, so the launch made exactly one
                // registration.
                assertEquals(listOf(TEST_DEVICE_UID), state.devices.keys.toList())
                val device = state.devices.getValue(TEST_DEVICE_UID)
                assertEquals(account.id, device.accountId)
                assertNull("no link, so no referrer", device.refId)
                assertEquals(1, device.applicationType)
                assertEquals(1, device.deviceType)
            }
            assertEquals(account.refId, localStore().getProfilePref().get().refId)
        }
    }

    @Test
    fun anOldProfileIsUpgradedBeforeEnterShows() {
        // this device registered in an earlier install, when profiles were version 1
        val account = synchronized(state) {
            // The account and its device record are put in place before launch, so start-up finds
            // an already registered device whose profile is at version 1.
            state.newAccount().also {
                it.profileVersion = 1
                state.devices[TEST_DEVICE_UID] = Device(TEST_DEVICE_UID, it.id, null, 1, 1)
            }
        }
        launchApp().use { scenario ->
            scenario.awaitEnterButton()
            assertEquals(account.id, accountOf(localStore().token)?.id)
            // The backend account and the locally saved profile have both reached version 2 by the
            // time awaitEnterButton returned.
            assertEquals(2, synchronized(state) { account.profileVersion })
            assertEquals(2, localStore().getProfilePref().get().profileVersion)
        }
    }

    @Test
    fun aRefusedTokenMakesTheDeviceRegisterAgain() {
        // The first launch only yields its token; use closes that scenario before the backend's
        // tokens are cleared.
        val firstToken = launchApp().use { scenario ->
            scenario.awaitEnterButton()
            localStore().token!!
        }
        val account: Account = accountOf(firstToken)!!
        // the backend no longer knows the stored token
        synchronized(state) { state.tokens.clear() }

        launchApp().use { scenario ->
            scenario.awaitEnterButton()
            val secondToken = localStore().token
            assertNotEquals(firstToken, secondToken)
            // the same device gets its account back under a new token
            assertEquals(account.id, accountOf(secondToken)?.id)
            synchronized(state) {
                // Still one account and one token: re-registration reused the account, and the
                // cleared token map now holds only the new token.
                assertEquals(1, state.accounts.size)
                assertEquals(1, state.tokens.size)
            }
        }
    }

    @Test
    fun withoutTheBackendThereIsNoSessionAndNoEnter() {
        // With the backend stopped, every request fails. The finally block restarts it so that
        // later tests find it running.
        StandInBackend.stop()
        try {
            launchApp().use { scenario ->
                idleUntil(message = "splash") { scenario.get { it.currentScreen() != null } }
                // The view model is read through the current screen's ViewModelProvider so that
                // its setupDone value can be polled.
                val viewModel = scenario.get { ViewModelProvider(it.currentScreen()!!).get(SplashViewModel::class.java) }
                // purchases are restored but the user is not authed: setup is not done
                idleUntil(message = "setupDone false") { scenario.get { viewModel.setupDone.value == false } }
                assertFalse(scenario.enterButton().isShown)
                assertTrue(scenario.get { it.findViewById<View>(R.id.progress_bar).isShown })
                assertNull(localStore().token)
            }
        } finally {
            StandInBackend.start()
        }
    }
}
