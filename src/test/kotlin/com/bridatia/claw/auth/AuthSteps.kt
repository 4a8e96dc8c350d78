package com.bridatia.claw.auth

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.bridatia.claw.MainActivity
import com.bridatia.claw.R
import com.bridatia.claw.currentDestinationId
import com.bridatia.claw.currentScreen
import com.bridatia.claw.feature.profile.repo.UserLocalDataSource
import com.bridatia.claw.feature.rooms.ui.RoomsListFragment
import com.bridatia.claw.feature.splash.usecase.SetOnboardingPassedUseCase
import com.bridatia.claw.get
import com.bridatia.claw.idleUntil
import com.bridatia.claw.navHost
import com.bridatia.standin.Account
import com.bridatia.standin.StandInBackend
import org.koin.java.KoinJavaComponent

/** Test steps of the account dialogs: the app from its rooms list, typing into and clicking the dialogs' views. */
object AuthSteps {
    const val PASSWORD = "secret-pass-1"

    fun local(): UserLocalDataSource = KoinJavaComponent.get(UserLocalDataSource::class.java)

    /** A stand-in account with a confirmed e-mail and a password, as a finished sign-up leaves it. */
    fun confirmedAccount(email: String, password: String = PASSWORD): Account = synchronized(StandInBackend.state) {
        StandInBackend.state.newAccount().apply {
            login = email
            this.password = password
            emailConfirmed = true
            isEmailRewarded = true
        }
    }

    /**
     * A device that has passed onboarding:
     * launches the app, waits for the start-up session's guest token and Splash's Start, taps it,
     * closes the welcome coins and leaves the app on the rooms list.
     */
    fun launchToRooms(): ActivityScenario<MainActivity> {
        KoinJavaComponent.get<SetOnboardingPassedUseCase>(SetOnboardingPassedUseCase::class.java)()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        idleUntil(message = "the guest session and Splash's Start") {
            StandInBackend.state.accountForToken(local().token) != null &&
                scenario.get { it.currentScreen()?.view?.findViewById<View>(R.id.start_button)?.isShown == true }
        }
        scenario.click(R.id.start_button)
        // A new guest's first visit to the rooms list greets it with the welcome coins; closing them leaves the list.
        scenario.awaitDestination(R.id.welcomeCoinsFragment)
        scenario.click(R.id.close_button)
        idleUntil(message = "the rooms list") { scenario.get { it.currentDestinationId() == R.id.roomsListFragment } }
        return scenario
    }

    /** The guest's way in: the sign-in button of the rooms list's toolbar. */
    fun ActivityScenario<MainActivity>.openSignInFromRooms() {
        onActivity { a ->
            val rooms = a.navHost().childFragmentManager.fragments.filterIsInstance<RoomsListFragment>().single()
            rooms.requireView().findViewById<View>(R.id.sign_in_view).performClick()
        }
        awaitDestination(R.id.signInDialogFragment)
    }

    /** From the sign-in dialog: Registration, then the sign-up form filled in and sent. */
    fun ActivityScenario<MainActivity>.signUp(email: String, passwordConfirm: String = PASSWORD) {
        click(R.id.registration_button)
        awaitDestination(R.id.signUpDialogFragment)
        type(R.id.email_input, email)
        type(R.id.pwd_input, PASSWORD)
        type(R.id.pwd_confirm_input, passwordConfirm)
        click(R.id.sign_up_button)
    }

    fun ActivityScenario<MainActivity>.awaitDestination(id: Int) = idleUntil(message = "destination ${name(id)}") {
        get { a -> a.currentDestinationId() == id && a.currentScreen()?.view?.isShown == true }
    }

    fun <V : View> ActivityScenario<MainActivity>.view(id: Int): V =
        get { a -> a.currentScreen()!!.requireView().findViewById<V>(id)!! }

    /** Types into a field of the current screen, then lets the binding hand the text to the ViewModel. */
    fun ActivityScenario<MainActivity>.type(id: Int, text: String) {
        onActivity { view<EditText>(id).setText(text) }
        idleUntil { true }
    }

    fun ActivityScenario<MainActivity>.click(id: Int) {
        onActivity { a -> a.currentScreen()!!.requireView().findViewById<View>(id).performClick() }
        idleUntil { true }
    }

    fun ActivityScenario<MainActivity>.fieldError(id: Int): String? = get { view<EditText>(id).error?.toString() }

    /** The request error the dialog shows, once its progress overlay is gone. */
    fun ActivityScenario<MainActivity>.awaitRequestError(): String {
        idleUntil(message = "a request error") {
            get { view<View>(R.id.error_text_l).visibility == View.VISIBLE && !view<View>(R.id.progress_layout).isShown }
        }
        return get { view<TextView>(R.id.error_text).text.toString() }
    }

    fun ActivityScenario<MainActivity>.string(id: Int): String = get { it.getString(id) }

    private fun name(id: Int) = runCatching {
        ApplicationProvider.getApplicationContext<Application>().resources.getResourceEntryName(id)
    }.getOrDefault(id.toString())
}
