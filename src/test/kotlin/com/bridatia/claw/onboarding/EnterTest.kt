/*
 * Checks the app's first and later starts. The first Enter leads through a two-page onboarding
 * that marks onboarding as passed only on its last tap, and a second launch goes straight to the
 * rooms list. The tests read the stored flags through localStore. hasOnBackStack turns the
 * navigation controller's entry lookup into a yes or no answer.
 */
package com.bridatia.claw.onboarding

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bridatia.claw.AppTest
import com.bridatia.claw.MainActivity
import com.bridatia.claw.R
import com.bridatia.claw.navHost
import com.bridatia.claw.currentScreen
import com.bridatia.claw.feature.onboarding.ui.OnboardingFragment
import com.bridatia.claw.get
import com.bridatia.claw.idleUntil
import com.bridatia.claw.splash.awaitEnterButton
import com.bridatia.claw.splash.launchApp
import com.bridatia.claw.splash.localStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Both launches run in one test, because the second depends on the onboarding flag the first one
 * stored.
 */
class EnterTest : AppTest() {

    @Test
    fun firstEnterGoesThroughOnboardingAndALaterStartStraightToTheRooms() {
        launchApp().use { scenario ->
            scenario.awaitEnterButton().performClick()
            idleUntil(message = "onboarding") { scenario.get { it.currentScreen() is OnboardingFragment } }
            // While onboarding shows, the flag is still unset.
            assertFalse(localStore().onboardingPassed)

            val pager = scenario.get { it.findViewById<ViewPager>(R.id.view_pager) }
            val next = scenario.get { it.findViewById<TextView>(R.id.next_btn) }
            // The pager starts at page 0, whose button reads Next.
            assertEquals(0, pager.currentItem)
            assertEquals("first page", scenario.get { it.getString(R.string.next) }, next.text.toString())
            scenario.onActivity { next.performClick() }
            // One Next tap moves the pager to index 1, the last page, where the button reads
            // Start.
            idleUntil(message = "second page") { pager.currentItem == 1 }
            assertEquals("last page", scenario.get { it.getString(R.string.start) }, next.text.toString())
            // Reaching the last page does not yet count as passing onboarding.
            assertFalse(localStore().onboardingPassed)

            scenario.onActivity { next.performClick() }
            idleUntil(message = "rooms list") { scenario.get { it.hasOnBackStack(R.id.roomsListFragment) } }
            assertTrue(localStore().onboardingPassed)
            // A timestamp above zero is stored along with the flag.
            assertTrue(localStore().onboardingPassedTs > 0)
            // Neither onboarding nor splash remains on the back stack once the rooms list shows.
            assertFalse(scenario.get { it.hasOnBackStack(R.id.onboardingFragment) || it.hasOnBackStack(R.id.splashFragment) })
        }

        // On the second launch, the stored onboardingPassed flag sends Enter past onboarding.
        launchApp().use { scenario ->
            scenario.awaitEnterButton().performClick()
            idleUntil(message = "rooms list") { scenario.get { it.hasOnBackStack(R.id.roomsListFragment) } }
            assertFalse(scenario.get { it.hasOnBackStack(R.id.onboardingFragment) || it.hasOnBackStack(R.id.splashFragment) })
        }
    }

    /**
     * getBackStackEntry throws an IllegalArgumentException when the destination is not on the back
     * stack, and runCatching turns that into false.
     */
    private fun MainActivity.hasOnBackStack(destinationId: Int) =
        runCatching { navHost().navController.getBackStackEntry(destinationId) }.isSuccess
}
