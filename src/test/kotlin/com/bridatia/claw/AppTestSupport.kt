package com.bridatia.claw

import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.PlayStoreStandIn
import com.bridatia.standin.StandInBackend
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.security.MessageDigest
import java.util.Base64

/** The ANDROID_ID of the test device (Robolectric's settings hold none, a phone always has one). */
const val TEST_ANDROID_ID = "9774d56d682e549c"

/** The device uid the app registers this device with: Base64 of SHA-256 of ANDROID_ID. */
val TEST_DEVICE_UID: String =
    Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(TEST_ANDROID_ID.toByteArray()))

/**
 * Base of the app's tests: each runs in Robolectric against a freshly seeded stand-in backend;
 * Koin and the Play Store stand-in keep global state between tests, so both are cleared after each.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @Before
    fun startBackend() {
        // a phone always has an ANDROID_ID; Robolectric's settings hold none; start-up registration hashes it
        val context = ApplicationProvider.getApplicationContext<Context>()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, TEST_ANDROID_ID)
        StandInBackend.start()
        StandInBackend.reset()
    }

    @After
    fun clearGlobalState() {
        stopKoin()
        PlayStoreStandIn.reset()
    }
}

/** Runs the main looper, with real time passing for the app's background work, until [condition] holds. */
fun idleUntil(timeoutMs: Long = 15_000, message: String = "condition", condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        assertTrue("timed out waiting for $message", System.currentTimeMillis() < end)
        Thread.sleep(20)
    }
}

fun MainActivity.navHost(): NavHostFragment =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

fun MainActivity.currentDestinationId(): Int? = navHost().navController.currentDestination?.id

/** The fragment on top of the nav host: the current screen or dialog. */
fun MainActivity.currentScreen(): Fragment? = navHost().childFragmentManager.fragments.lastOrNull()

fun <T> ActivityScenario<MainActivity>.get(block: (MainActivity) -> T): T {
    var value: T? = null
    onActivity { value = block(it) }
    @Suppress("UNCHECKED_CAST")
    return value as T
}
