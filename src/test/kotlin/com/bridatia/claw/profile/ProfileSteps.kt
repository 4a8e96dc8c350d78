package com.bridatia.claw.profile

import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.bridatia.claw.MainActivity
import com.bridatia.claw.R
import com.bridatia.claw.currentDestinationId
import com.bridatia.claw.currentScreen
import com.bridatia.claw.feature.profile.repo.UserLocalDataSource
import com.bridatia.claw.feature.profile.ui.ProfileFragment
import com.bridatia.claw.feature.rooms.ui.RoomsListFragment
import com.bridatia.claw.feature.splash.usecase.SetOnboardingPassedUseCase
import com.bridatia.claw.get
import com.bridatia.claw.idleUntil
import com.bridatia.claw.navHost
import com.bridatia.standin.Account
import com.bridatia.standin.StandInBackend
import org.koin.java.KoinJavaComponent

/** Test steps of the profile screen and its dialogs: the app from its rooms list, clicking and typing into real views. */
object ProfileSteps {

    fun local(): UserLocalDataSource = KoinJavaComponent.get(UserLocalDataSource::class.java)

    /** The stand-in account the app registered at start-up. */
    fun account(): Account = synchronized(StandInBackend.state) { StandInBackend.state.latestAccount()!! }

    /** A returning player's start: past onboarding, Start on the splash screen, until the rooms list is there. */
    fun launchToRooms(): ActivityScenario<MainActivity> {
        KoinJavaComponent.get<SetOnboardingPassedUseCase>(SetOnboardingPassedUseCase::class.java)()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        idleUntil(30_000, "the splash start button") {
            scenario.get { it.currentScreen()?.view?.findViewById<View>(R.id.start_button)?.isShown == true }
        }
        scenario.click(R.id.start_button)
        idleUntil(message = "the rooms list") { scenario.get { a -> a.rooms() != null } }
        // the new player's welcome coins reach the account before a test edits it
        idleUntil(message = "welcome bonus answered") { scenario.get { a -> a.rooms()!!.viewModel.welcomeCoins.value != null } }
        return scenario
    }

    fun launchToProfile(): ActivityScenario<MainActivity> = launchToRooms().apply { openProfile() }

    /**
     * From the rooms list, the toolbar's profile button, as the player reaches the profile; a dialog the rooms
     * list opened on top of itself is closed first. Returns once the profile screen shows the loaded profile.
     */
    fun ActivityScenario<MainActivity>.openProfile() {
        idleUntil(30_000, "the profile screen") {
            get { a ->
                val screen = a.currentScreen()
                when {
                    a.currentDestinationId() == R.id.profileFragment -> return@get screen is ProfileFragment &&
                        screen.view?.isShown == true && screen.viewModel.profile.value?.refId != null
                    screen is DialogFragment -> screen.view?.findViewById<View>(R.id.close_button)?.performClick()
                        ?: screen.dismiss()
                    a.currentDestinationId() == R.id.roomsListFragment ->
                        a.rooms()!!.requireView().findViewById<View>(R.id.profile_button).performClick()
                }
                false
            }
        }
    }

    private fun MainActivity.rooms(): RoomsListFragment? =
        navHost().childFragmentManager.fragments.filterIsInstance<RoomsListFragment>().firstOrNull()

    fun MainActivity.profile(): ProfileFragment =
        navHost().childFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()

    /** Waits until [id] is the current destination and its screen shows. */
    fun ActivityScenario<MainActivity>.awaitDestination(id: Int) = idleUntil(message = "destination ${name(id)}") {
        get { a -> a.currentDestinationId() == id && a.currentScreen()?.view?.isShown == true }
    }

    fun ActivityScenario<MainActivity>.name(id: Int): String = get { it.resources.getResourceEntryName(id) }

    /** A view of the current screen (the dialog on top, else the screen). */
    fun <V : View> ActivityScenario<MainActivity>.view(id: Int): V =
        get { a -> a.currentScreen()!!.requireView().findViewById<V>(id)!! }

    fun ActivityScenario<MainActivity>.click(id: Int) {
        onActivity { a -> a.currentScreen()!!.requireView().findViewById<View>(id).performClick() }
        settle()
    }

    /** Lets the current screen finish laying out, then runs what that posted (a spinner's selection callback). */
    fun ActivityScenario<MainActivity>.settle() {
        idleUntil(message = "the layout") { get { a -> a.currentScreen()?.view?.rootView?.isLayoutRequested != true } }
        idleUntil { true }
    }

    /** Types into a field of the current screen; the layout's binding hands the text to the ViewModel. */
    fun ActivityScenario<MainActivity>.type(id: Int, text: String) {
        onActivity { view<EditText>(id).setText(text) }
        settle()
    }

    fun ActivityScenario<MainActivity>.fieldError(id: Int): String? = get { view<EditText>(id).error?.toString() }

    /** Closes the dialog on top with its close button and waits for the profile screen again. */
    fun ActivityScenario<MainActivity>.closeDialogToProfile() {
        click(R.id.close_button)
        awaitDestination(R.id.profileFragment)
    }

    fun string(id: Int): String = ApplicationProvider.getApplicationContext<Application>().getString(id)
}
