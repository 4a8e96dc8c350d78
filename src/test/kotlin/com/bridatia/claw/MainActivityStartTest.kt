package com.bridatia.claw

import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.bridatia.claw.feature.splash.ui.SplashFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MainActivityStartTest : AppTest() {

    @Test
    fun startShowsTheSplashScreen() {
        assertTrue(ApplicationProvider.getApplicationContext<android.app.Application>() is ClawApplication)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            idleUntil(message = "splash") { scenario.get { it.currentScreen() is SplashFragment } }
            assertEquals(R.id.splashFragment, scenario.get { it.currentDestinationId() })
            // isShown is true only when the view and every ancestor are visible and attached to a
            // window.
            assertTrue(scenario.get { it.currentScreen()!!.view!!.isShown })
        }
    }
}
