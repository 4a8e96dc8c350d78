package com.bridatia.claw.auth

import android.view.View
import android.widget.EditText
import androidx.test.core.app.ActivityScenario
import com.bridatia.claw.*
import com.bridatia.claw.feature.rooms.ui.RoomsListFragment
import com.bridatia.claw.feature.splash.usecase.SetOnboardingPassedUseCase
import com.bridatia.standin.StandInBackend
import org.junit.Test
import org.koin.java.KoinJavaComponent

class AuthExploreTest : AppTest() {
    private fun name(a: MainActivity) = a.currentDestinationId()?.let { a.resources.getResourceEntryName(it) }

    @Test
    fun explore() {
        KoinJavaComponent.get<SetOnboardingPassedUseCase>(SetOnboardingPassedUseCase::class.java)()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            idleUntil(message = "start button") {
                scenario.get { a -> a.currentScreen()?.view?.findViewById<View>(R.id.start_button)?.isShown == true }
            }
            scenario.onActivity { a -> a.currentScreen()!!.view!!.findViewById<View>(R.id.start_button).performClick() }
            idleUntil(message = "rooms") { scenario.get { it.currentScreen() is RoomsListFragment } }
            val t0 = System.currentTimeMillis()
            while (System.currentTimeMillis() - t0 < 4000) { idleUntil { true }; Thread.sleep(50) }
            scenario.onActivity { a -> println("EXPLORE dest=" + name(a) + " screen=" + a.currentScreen()) }
            scenario.onActivity { a ->
                val rooms = a.navHost().childFragmentManager.fragments.filterIsInstance<RoomsListFragment>().first()
                val v = rooms.view!!.findViewById<View>(R.id.sign_in_view)
                println("EXPLORE signInView shown=" + v.isShown + " vis=" + v.visibility)
                v.performClick()
            }
            idleUntil { true }
            scenario.onActivity { a -> println("EXPLORE dest=" + name(a) + " screen=" + a.currentScreen()) }
        }
    }
}
