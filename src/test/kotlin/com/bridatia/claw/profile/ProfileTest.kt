/*
 * Tests the profile screen. One test checks the level, coins, guest banner and menu labels, that
 * each menu item opens its dialog and closes back, and that back returns to the rooms list. The
 * other checks that the sound switch is stored in the local preference and that background music
 * stops and restarts with it. Backend values are set under the state's lock before the profile
 * opens. ShadowMediaPlayer hooks record every player the app creates.
 */
package com.bridatia.claw.profile

import android.media.MediaPlayer
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bridatia.claw.AppTest
import com.bridatia.claw.R
import com.bridatia.claw.feature.profile.ui.ProfileFragment
import com.bridatia.claw.navHost
import com.bridatia.claw.currentScreen
import com.bridatia.claw.get
import com.bridatia.claw.idleUntil
import com.bridatia.claw.profile.ProfileSteps.account
import com.bridatia.claw.profile.ProfileSteps.awaitDestination
import com.bridatia.claw.profile.ProfileSteps.click
import com.bridatia.claw.profile.ProfileSteps.local
import com.bridatia.claw.profile.ProfileSteps.openProfile
import com.bridatia.claw.profile.ProfileSteps.view
import com.bridatia.claw.widget.TripleTextView
import com.bridatia.standin.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowMediaPlayer

class ProfileTest : AppTest() {

    @Test
    fun profileShowsLevelAndCoinsAndEachMenuItemOpensItsScreen() {
        val scenario = ProfileSteps.launchToRooms()
        scenario.use {
            synchronized(StandInBackend.state) {
                // Both values are written before openProfile, so the profile fetched on opening
                // carries them.
                account().wallet = 480
                account().experience = 200 // level 2 runs from 100 to 300 experience
            }
            scenario.openProfile()

            // the cached profile shows first; the one fetched on opening carries the new wallet
            idleUntil(message = "the fetched wallet") { scenario.view<TripleTextView>(R.id.money).text == "480" }
            assertEquals("2", scenario.view<TripleTextView>(R.id.level_text).text)
            // 200 experience is 100 into level 2's 200-point span (100 to 300), so the bar shows
            // 50.
            assertEquals(50, scenario.view<ProgressBar>(R.id.experience_progress).progress)
            // a guest: the sign-up banner instead of "switch user"
            assertTrue(scenario.view<View>(R.id.top_banner_layout).isShown)
            assertFalse(scenario.view<View>(R.id.switch_user_view).isShown)

            // the menu items with their labels
            for ((item, label) in listOf(
                R.id.user_data to R.string.layout_my_data, R.id.prize_list to R.string.layout_my_prizes,
                R.id.bonuses to R.string.layout_bonuses, R.id.history to R.string.layout_history,
                R.id.support to R.string.layout_support,
            )) {
                // Each menu item holds its label in a child with id text.
                val text = scenario.view<View>(item).findViewById<TextView>(R.id.text)
                assertTrue(text.isShown)
                assertEquals(ProfileSteps.string(label), text.text.toString())
            }

            // Each pair is a clickable view and the dialog destination it must open.
            for ((item, destination) in listOf(
                R.id.user_data to R.id.profileDataDialogFragment,
                R.id.prize_list to R.id.goodiesDialogFragment,
                R.id.bonuses to R.id.dailyBonusDialogFragment,
                R.id.history to R.id.depositHistoryDialogFragment,
                R.id.support to R.id.supportDialogFragment,
                R.id.wallet_view to R.id.coinsDialogFragment,
                R.id.referral_layout to R.id.linkRewardDialogFragment,
                R.id.banner to R.id.signUpDialogFragment,
            )) {
                scenario.click(item)
                scenario.awaitDestination(destination)
                // The dialog is dismissed directly, and the loop waits for the profile again, so
                // the next click starts from the profile screen.
                scenario.onActivity { (it.currentScreen() as DialogFragment).dismiss() }
                scenario.awaitDestination(R.id.profileFragment)
            }

            scenario.click(R.id.back)
            // back on the rooms list (which may open a dialog of its own on top at once)
            idleUntil(message = "back on the rooms list") {
                scenario.get { a ->
                    val nav = a.navHost().navController
                    // The rooms list counts as reached whether it is the current destination or
                    // directly under a dialog it opened.
                    a.navHost().childFragmentManager.fragments.none { it is ProfileFragment } &&
                        R.id.roomsListFragment in listOf(nav.currentDestination?.id, nav.previousBackStackEntry?.destination?.id)
                }
            }
        }
    }

    @Test
    fun soundSwitchIsStoredAndTheMusicFollowsIt() {
        // Every track opens as a minute of sound; the test sees each player the app creates.
        val players = mutableListOf<MediaPlayer>()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // Every MediaPlayer the app creates is kept, so playing() can count those in the STARTED
        // state.
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        fun playing() = players.filter { org.robolectric.Shadows.shadowOf(it).state == ShadowMediaPlayer.State.STARTED }

        val scenario = ProfileSteps.launchToRooms()
        scenario.use {
            scenario.openProfile()
            // Sound starts on, both in the stored preference and on the switch.
            assertTrue(local().soundSettingPref.get())
            assertTrue(scenario.view<View>(R.id.sound_switch).isSelected)
            assertEquals("the background music plays", 1, playing().size)

            scenario.click(R.id.sound_switch)
            idleUntil(message = "sound off") { !scenario.view<View>(R.id.sound_switch).isSelected }
            assertFalse("stored", local().soundSettingPref.get())
            assertFalse("the muted icon", scenario.view<View>(R.id.sound).findViewById<View>(R.id.icon).isEnabled)
            assertEquals("the music stops", 0, playing().size)
            // Players created so far; turning sound back on must add exactly one more.
            val created = players.size

            scenario.click(R.id.sound_switch)
            idleUntil(message = "sound on") { scenario.view<View>(R.id.sound_switch).isSelected }
            assertTrue(local().soundSettingPref.get())
            assertEquals("the music starts again", 1, playing().size)
            // The music restarts through a newly created player, not by restarting a stopped one.
            assertEquals(created + 1, players.size)
        }
    }
}
