package com.bridatia.claw

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.core.app.ActivityScenario
import com.bridatia.claw.feature.splash.ui.SplashFragment
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README), not a test of the default run: launches MainActivity in
 * ClawApplication under Robolectric against the stand-in backend, lets it run until its first
 * screen shows (the splash screen's start button, once the start-up session is done), prints the
 * current destination and saves the screen as target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val shown = runCatching {
                idleUntil(30_000, "the first screen") {
                    scenario.get { activity ->
                        val screen = activity.currentScreen()
                        screen != null && (screen !is SplashFragment ||
                            screen.view?.findViewById<android.view.View>(R.id.start_button)?.isShown == true)
                    }
                }
            }.isSuccess
            scenario.onActivity { activity ->
                val destination = activity.navHost().navController.currentDestination
                println("Current destination: ${destination?.label ?: destination?.displayName}" +
                    " (${activity.currentScreen()?.javaClass?.name})" + if (shown) "" else ", still loading")
                val root = activity.window.decorView
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                val file = File("target/start-screen.png")
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Screen saved: ${file.absolutePath}")
            }
        }
    }
}
