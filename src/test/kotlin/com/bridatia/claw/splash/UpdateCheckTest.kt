/*
 * Checks the start-up update prompt, which compares two remote config values, a minimum version
 * code and a store version code, with VERSION_CODE. Each test sets both values as remote config
 * defaults before launch. It then finds the UpdateAppDialogFragment among the activity's fragments
 * and drives its Update, Not now and Back actions. Robolectric's record of started activities
 * shows the store intent, and the local store's last asked version shows which offer was skipped.
 */
package com.bridatia.claw.splash

import android.app.Application
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.bridatia.claw.AppTest
import com.bridatia.claw.MainActivity
import com.bridatia.claw.R
import com.bridatia.claw.feature.update.ui.UpdateAppDialogFragment
import com.bridatia.claw.get
import com.bridatia.claw.idleUntil
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class UpdateCheckTest : AppTest() {

    @Test
    fun belowTheMinimumVersionTheUpdateIsForced() {
        // The minimum is one above this build, which forces the update; the store version is
        // higher still.
        remoteConfig(minVersion = VERSION_CODE + 1, marketVersion = VERSION_CODE + 2)
        launchApp().use { scenario ->
            val dialog = scenario.awaitUpdateDialog()
            // A forced dialog hides Not now, leaving Update as the only way out.
            assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.not_now_button).visibility)

            pressBack(dialog)
            assertTrue("Back is blocked", dialog.dialog!!.isShowing)

            scenario.onActivity { dialog.requireView().findViewById<View>(R.id.update_button).performClick() }
            // nextStartedActivity hands back the next activity start Robolectric recorded, here
            // the intent fired by the Update click.
            val store = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals("market://details?id=com.example.claw", store.dataString)
            assertTrue("a forced update stays open", dialog.dialog!!.isShowing)
        }
        // offered again on every start, and Update still opens the store after the activity is recreated
        launchApp().use { scenario ->
            scenario.awaitUpdateDialog()
            // After recreation the dialog fragment comes back as a new instance, so it is awaited
            // again before its Update button is clicked.
            scenario.recreate()
            val dialog = scenario.awaitUpdateDialog()
            scenario.onActivity { dialog.requireView().findViewById<View>(R.id.update_button).performClick() }
            val store = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
            assertEquals("market://details?id=com.example.claw", store?.dataString)
        }
    }

    @Test
    fun aNewerStoreVersionIsOfferedOnceAndCanBeSkipped() {
        // The minimum equals this build, so nothing is forced, while the store version is 3
        // higher, so an optional offer with Not now appears.
        remoteConfig(minVersion = VERSION_CODE, marketVersion = VERSION_CODE + 3)
        launchApp().use { scenario ->
            val dialog = scenario.awaitUpdateDialog()
            val notNow = dialog.requireView().findViewById<View>(R.id.not_now_button)
            assertTrue(notNow.isShown)
            scenario.onActivity { notNow.performClick() }
            idleUntil(message = "dialog closed") { scenario.updateDialog() == null }
            // Skipping records the offered store version, VERSION_CODE + 3; the next launch
            // compares with it and stays silent.
            assertEquals(VERSION_CODE + 3, localStore().lastAskedUpdateVersion)
            scenario.awaitEnterButton()
        }
        // not asked again for the same store version
        launchApp().use { scenario ->
            scenario.awaitEnterButton()
            assertNull(scenario.updateDialog())
        }
        // a later store version is offered again, and Back closes an optional one
        remoteConfig(minVersion = VERSION_CODE, marketVersion = VERSION_CODE + 4)
        // The new store version, VERSION_CODE + 4, is above the recorded VERSION_CODE + 3, so the
        // offer comes back.
        launchApp().use { scenario ->
            pressBack(scenario.awaitUpdateDialog())
            idleUntil(message = "dialog closed by Back") { scenario.updateDialog() == null }
        }
    }

    @Test
    fun atTheStoreVersionNothingIsOffered() {
        // the app's own defaults: both versions equal this build's
        launchApp().use { scenario ->
            scenario.awaitEnterButton()
            assertNull(scenario.updateDialog())
        }
    }

    /** Gives remote config these values, as a fetch from the console would. */
    private fun remoteConfig(minVersion: Long, marketVersion: Long) {
        // Nothing is fetched in these tests, so the values read from remote config are these
        // defaults.
        Firebase.remoteConfig.setDefaultsAsync(mapOf("min_version_code" to minVersion, "market_version_code" to marketVersion))
    }

    private fun ActivityScenario<MainActivity>.updateDialog(): UpdateAppDialogFragment? =
        get { activity -> activity.supportFragmentManager.fragments.filterIsInstance<UpdateAppDialogFragment>().firstOrNull() }

    private fun ActivityScenario<MainActivity>.awaitUpdateDialog(): UpdateAppDialogFragment {
        // Waits for the Dialog itself to be showing, not just for the fragment to be added.
        idleUntil(message = "update dialog") { updateDialog()?.dialog?.isShowing == true }
        return updateDialog()!!
    }

    /** The Back key as the dialog's window gets it. */
    private fun pressBack(dialog: UpdateAppDialogFragment) {
        val window = dialog.dialog!!
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        // Idling the main looper runs whatever the Back key posted, so the caller then sees the
        // dialog's state after Back.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }
}
