package com.bridatia.claw.rooms

import androidx.test.core.app.ActivityScenario
import com.bridatia.claw.*
import com.bridatia.claw.feature.splash.usecase.SetOnboardingPassedUseCase
import com.bridatia.claw.feature.rooms.ui.RoomsListFragment
import com.bridatia.standin.StandInBackend
import org.junit.Test
import org.koin.java.KoinJavaComponent

class RoomsExploreTest : AppTest() {
    @Test
    fun explore() {
        KoinJavaComponent.get<SetOnboardingPassedUseCase>(SetOnboardingPassedUseCase::class.java)()
        println("EXPLORE now=" + System.currentTimeMillis() + " state.now=" + StandInBackend.state.now())
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            idleUntil(message = "start button") {
                scenario.get { a -> a.currentScreen()?.view?.findViewById<android.view.View>(R.id.start_button)?.isShown == true }
            }
            scenario.onActivity { a -> a.currentScreen()!!.view!!.findViewById<android.view.View>(R.id.start_button).performClick() }
            idleUntil(message = "rooms") { scenario.get { it.currentScreen() is RoomsListFragment } }
            val t0 = System.currentTimeMillis()
            while (System.currentTimeMillis() - t0 < 6000) { idleUntil { true }; Thread.sleep(50) }
            scenario.onActivity { a ->
                println("EXPLORE dest=" + a.resources.getResourceEntryName(a.currentDestinationId()!!) + " screen=" + a.currentScreen())
                val f = a.navHost().childFragmentManager.fragments.filterIsInstance<RoomsListFragment>().first()
                println("EXPLORE cats=" + f.viewModel.categories.value + " sel=" + f.viewModel.selectedCategory.value + " prizes=" + f.viewModel.prizes.value?.map { it.id })
                println("EXPLORE profile=" + f.viewModel.profile.value + " welcome=" + f.viewModel.welcomeCoins.value)
            }
            println("EXPLORE account wallet=" + StandInBackend.state.latestAccount()?.wallet + " welcome=" + StandInBackend.state.latestAccount()?.welcomeBonusReceived)
            println("EXPLORE now=" + System.currentTimeMillis() + " state.now=" + StandInBackend.state.now())
        }
    }
}
