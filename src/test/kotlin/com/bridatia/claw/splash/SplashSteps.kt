package com.bridatia.claw.splash

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.bridatia.claw.MainActivity
import com.bridatia.claw.R
import com.bridatia.claw.feature.profile.repo.UserLocalDataSource
import com.bridatia.claw.feature.splash.ui.SplashFragment
import com.bridatia.claw.currentScreen
import com.bridatia.claw.get
import com.bridatia.claw.idleUntil
import com.bridatia.standin.Account
import com.bridatia.standin.StandInBackend
import org.koin.core.context.GlobalContext

/** This build's version code (AndroidManifest), the value the update check compares with. */
const val VERSION_CODE = 1470200L

/** The app's own local store, as Koin gives it to the app. */
fun localStore(): UserLocalDataSource = GlobalContext.get().get()

/** Starts MainActivity as a launcher does, or from a link (the intent's data) when [link] is given. */
fun launchApp(link: String? = null): ActivityScenario<MainActivity> {
    if (link == null) return ActivityScenario.launch(MainActivity::class.java)
    val context = ApplicationProvider.getApplicationContext<Context>()
    return ActivityScenario.launch(Intent(Intent.ACTION_VIEW, Uri.parse(link), context, MainActivity::class.java))
}

fun ActivityScenario<MainActivity>.enterButton(): View = get { it.findViewById(R.id.start_button) }

/** Waits on the splash until the Enter button is on screen. */
fun ActivityScenario<MainActivity>.awaitEnterButton(): View {
    idleUntil(message = "splash") { get { it.currentScreen() is SplashFragment } }
    idleUntil(message = "Enter button") { get { it.findViewById<View>(R.id.start_button).isShown } }
    return enterButton()
}

/** The account the backend holds for this token (the app's stored one). */
fun accountOf(token: String?): Account? = synchronized(StandInBackend.state) { StandInBackend.state.accountForToken(token) }
