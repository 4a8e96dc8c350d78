package com.bridatia.claw.push

import android.app.AlarmManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ActivityScenario
import com.bridatia.claw.AppTest
import com.bridatia.claw.MainActivity
import com.bridatia.claw.R
import com.bridatia.claw.currentDestinationId
import com.bridatia.claw.currentScreen
import com.bridatia.claw.feature.push.model.PushType
import com.bridatia.claw.feature.push.receiver.BootBroadcastReceiver
import com.bridatia.claw.feature.push.receiver.PushAlarmReceiver
import com.bridatia.claw.feature.push.service.FcmService
import com.bridatia.claw.feature.profile.repo.UserLocalDataSource
import com.bridatia.claw.feature.rooms.ui.RoomsListFragment
import com.bridatia.claw.feature.splash.ui.SplashFragment
import com.bridatia.claw.feature.splash.usecase.SetOnboardingPassedUseCase
import com.bridatia.claw.get
import com.bridatia.claw.idleUntil
import com.bridatia.claw.navHost
import com.bridatia.claw.push.PushSteps.app
import com.bridatia.claw.push.PushSteps.intent
import com.bridatia.claw.push.PushSteps.postedPush
import com.bridatia.claw.push.PushSteps.requestCode
import com.bridatia.claw.push.PushSteps.scheduledAlarms
import com.bridatia.standin.Account
import com.bridatia.standin.StandInBackend
import com.bridatia.standin.StandInState
import com.bridatia.standin.WonPrize
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@Config(shadows = [WorkKeepingJobScheduler::class])
class PushJobsTest : AppTest() {

    private val hour = TimeUnit.HOURS.toMillis(1)
    private val day = TimeUnit.DAYS.toMillis(1)

    @Before
    fun prepareDevice() {
        PushSteps.forgetJobIntentServiceEnqueuers()
    }

    @Test
    fun remoteMessageWithBodyPostsNotification() {
        // the system finds the messaging service through the manifest and starts it with the message
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app().packageName)
        val service = app().packageManager.queryIntentServices(event, 0).single().serviceInfo
        assertEquals(FcmService::class.java.name, service.name)
        val message = Intent(event).setClassName(app(), service.name)
            .putExtra("from", "sender-1")
            .putExtra("gcm.notification.title", "Weekend sale")
            .putExtra("gcm.notification.body", "Double coins all weekend!")
        Robolectric.buildService(FcmService::class.java, message).create().startCommand(0, 1).destroy()

        val push = postedPush()
        assertNotNull("no notification posted", push)
        assertEquals(app().getString(R.string.app_name), push!!.extras.getString("android.title"))
        assertEquals("Double coins all weekend!", push.extras.getString("android.text"))
        assertEquals("claw_default_channel", push.channelId)
        assertNotNull("channel not created", PushSteps.notifications().getNotificationChannel(push.channelId))
    }

    @Test
    fun pauseSchedulesReturnAlarmsAndResumeCancelsThem() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            idleUntil(message = "splash") { scenario.get { it.currentScreen() is SplashFragment } }
            assertTrue(scenario.get { it.currentScreen()!!.view!!.isShown })
            val pausedAt = System.currentTimeMillis()
            scenario.moveToState(Lifecycle.State.STARTED)

            val alarms = scheduledAlarms().sortedBy { it.triggerAtTime }
            assertEquals(
                listOf(PushType.ONE_HOUR_RETURN_PUSH.name to hour, PushType.DAYS_RETURN_PUSH.name to 3 * day,
                    PushType.DAYS_RETURN_PUSH.name to 6 * day, PushType.DAYS_RETURN_PUSH.name to 9 * day),
                alarms.map { it.intent().getStringExtra("type") to roundToMinute(it.triggerAtTime - pausedAt) }
            )
            alarms.forEach {
                assertEquals(AlarmManager.RTC_WAKEUP, it.type)
                assertEquals(PushAlarmReceiver::class.java.name, it.intent().component!!.className)
            }

            scenario.moveToState(Lifecycle.State.RESUMED)
            assertEquals(emptyList<Any>(), scheduledAlarms())
        }
    }

    @Test
    fun firedAlarmPostsItsNotification() {
        // the player leaves the app: its return alarms are set
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            idleUntil(message = "splash") { scenario.get { it.currentScreen() is SplashFragment } }
        }
        val oneHour = scheduledAlarms().single { it.intent().getStringExtra("type") == PushType.ONE_HOUR_RETURN_PUSH.name }
        assertNull(postedPush())

        PushSteps.alarms().fireAlarm(oneHour)
        assertEquals(1, PushSteps.runEnqueuedJobs())

        val push = postedPush()
        assertNotNull("no notification posted", push)
        assertEquals("Claw machines are waiting for you! \uD83D\uDE43", push!!.extras.getString("android.title"))
        assertEquals("Come back and win a prize!", push.extras.getString("android.text"))
        // one-hour return pushes come silently
        assertNull(push.sound)
    }

    @Test
    fun bootReschedulesExpiringPrizeAlarms() {
        val expiresAt = wholeSecond(System.currentTimeMillis() + 5 * day + 30 * 60_000)
        launchToRoomsWithPrize(expiresAt).closeWhenRoomsListIdle()
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, bootReceiverState())
        val scheduled = expiringAlarms()
        // the offsets still ahead: -5 to -1 days, -12 hours and -1 hour
        val offsets = listOf(-5 * day, -4 * day, -3 * day, -2 * day, -day, -12 * hour, -hour)
        assertEquals(offsets.map { expiresAt + it }.sorted(), scheduled.map { it.first }.sorted())

        // a reboot drops every alarm; the boot broadcast brings the expiring-prize ones back
        app().getSystemService(AlarmManager::class.java).cancelAll()
        app().sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(scheduled.sorted(), expiringAlarms().sorted())
    }

    @Test
    fun tapOnExpiringPrizePushOpensGoodies() {
        val expiresAt = wholeSecond(System.currentTimeMillis() + 2 * hour)
        // a player past the bonus week, so no daily-bonus dialog comes up on the rooms list
        launchToRoomsWithPrize(expiresAt) { it.bonusDay = 7 }.closeWhenRoomsListIdle()
        // with the prize expiring in 2 hours, only the one-hour reminder is still ahead
        val reminder = scheduledAlarms().single { it.intent().getStringExtra("type") == PushType.EXPIRING_PRIZE_PUSH.name }
        PushSteps.alarms().fireAlarm(reminder)
        assertEquals(1, PushSteps.runEnqueuedJobs())
        val push = postedPush()
        assertNotNull("no notification posted", push)

        PushSteps.tap(push!!).use { scenario ->
            // the rooms list opens goodies a moment after it shows
            PushSteps.idleWithClockUntil("goodies") { scenario.get { it.currentDestinationId() == R.id.goodiesDialogFragment } }
            assertTrue(scenario.get { it.currentScreen()!!.view!!.isShown })
        }
    }

    @Test
    fun tapOnOtherPushOpensRoomsListWithoutGoodies() {
        Robolectric.buildService(FcmService::class.java, remoteMessage("gcm.notification.body" to "New prizes are in!"))
            .create().startCommand(0, 1).destroy()
        val push = postedPush()!!
        // Robolectric does not enforce it, Android 12 and later do: the PendingIntent must say whether it is mutable
        assertTrue(push.contentIntent.isImmutable)

        PushSteps.tap(push).use { scenario ->
            val nav = { a: MainActivity -> a.navHost().navController }
            PushSteps.idleWithClockUntil("the rooms list") {
                scenario.get { a -> runCatching { nav(a).getBackStackEntry(R.id.roomsListFragment) }.isSuccess }
            }
            // well past the moment the rooms list would open goodies
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertTrue(scenario.get { a -> runCatching { nav(a).getBackStackEntry(R.id.goodiesDialogFragment) }.isFailure })
        }
    }

    @Test
    fun pushesWithoutTextOrFromAnOlderVersionPostNothing() {
        // remote messages with only data, or a notification without a body
        for (message in listOf(remoteMessage("from" to "sender-1", "promo" to "spring"), remoteMessage("gcm.notification.title" to "Hi"))) {
            Robolectric.buildService(FcmService::class.java, message).create().startCommand(0, 1).destroy()
        }
        // an alarm left by an earlier app version: its intent does not carry version 1
        app().sendBroadcast(Intent(app(), PushAlarmReceiver::class.java)
            .putExtra("title", "Old title").putExtra("text", "Old text").putExtra("type", PushType.DAYS_RETURN_PUSH.name)
            .putExtra("analytics", "return_3_days"))
        assertEquals(0, PushSteps.runEnqueuedJobs())
        assertNull(postedPush())
    }

    @Test
    fun oneHourReturnPushIsSetAtMostOnceADay() {
        // a one-hour return push was posted earlier today
        KoinJavaComponent.get<UserLocalDataSource>(UserLocalDataSource::class.java).lastOneHourPushTs = System.currentTimeMillis()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            idleUntil(message = "splash") { scenario.get { it.currentScreen() is SplashFragment } }
            scenario.moveToState(Lifecycle.State.STARTED)
            assertEquals(List(3) { PushType.DAYS_RETURN_PUSH.name }, alarmTypes())
        }
    }

    @Test
    fun prizeNoLongerWaitingCancelsItsRemindersAndTheBootReceiver() {
        launchToRoomsWithPrize(System.currentTimeMillis() + 5 * day).closeWhenRoomsListIdle()
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, bootReceiverState())
        // the prize is ordered from another device signed in to the account; the next visit to the rooms list finds no prize waiting
        synchronized(StandInBackend.state) { StandInBackend.state.latestAccount()!!.wonPrizes.single().status = StandInState.ORDERED }
        ActivityScenario.launch(MainActivity::class.java).let { scenario ->
            awaitStartButton(scenario)
            scenario.onActivity { it.currentScreen()!!.requireView().findViewById<View>(R.id.start_button).performClick() }
            idleUntil(message = "the reminders cancelled") { expiringAlarms().isEmpty() }
            scenario.closeWhenRoomsListIdle()
        }
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, bootReceiverState())
    }

    // ---- steps ----

    /** Launches the app past onboarding with a won prize expiring at [expiresAt] and waits for the rooms list to see it. */
    private fun launchToRoomsWithPrize(expiresAt: Long, account: (Account) -> Unit = {}): ActivityScenario<MainActivity> {
        KoinJavaComponent.get<SetOnboardingPassedUseCase>(SetOnboardingPassedUseCase::class.java)()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        awaitStartButton(scenario)
        synchronized(StandInBackend.state) {
            val state = StandInBackend.state
            val prize = state.prizes.first()
            val player = state.latestAccount()!!
            account(player)
            player.wonPrizes += WonPrize(
                state.newId("won"), prize.id, "game-0", prize.name, StandInBackend.IMAGE_BASE + prize.id + ".png",
                prize.exchangePrice, prize.prizeType, state.now() - hour, expiresAt
            )
        }
        scenario.onActivity { it.currentScreen()!!.requireView().findViewById<View>(R.id.start_button).performClick() }
        // the rooms list checks the won prizes (a welcome dialog may open on top of it); enabling the
        // boot receiver is the last step of setting the expiring-prize alarms
        idleUntil(message = "the expiring-prize alarms set") { bootReceiverState() == PackageManager.COMPONENT_ENABLED_STATE_ENABLED }
        return scenario
    }

    /**
     * Closes the app once the rooms list's background work has ended: each profile update re-checks the won
     * prizes and may set the reminders again, and such work left running would change the next test's receiver.
     */
    private fun ActivityScenario<MainActivity>.closeWhenRoomsListIdle() {
        val work = get { a -> a.navHost().childFragmentManager.fragments.filterIsInstance<RoomsListFragment>().single().viewModel.viewModelScope.coroutineContext.job }
        close()
        idleUntil(message = "the rooms list's work ended") { work.isCompleted }
    }

    private fun awaitStartButton(scenario: ActivityScenario<MainActivity>) = idleUntil(message = "the splash start button") {
        scenario.get { it.currentScreen()?.view?.findViewById<View>(R.id.start_button)?.isShown == true }
    }

    private fun bootReceiverState() =
        app().packageManager.getComponentEnabledSetting(ComponentName(app(), BootBroadcastReceiver::class.java))

    private fun alarmTypes() = scheduledAlarms().map { it.intent().getStringExtra("type") }

    /** The expiring-prize alarms: trigger time and request code. */
    private fun expiringAlarms(): List<Pair<Long, Int>> = scheduledAlarms()
        .filter { it.intent().getStringExtra("type") == PushType.EXPIRING_PRIZE_PUSH.name }
        .map { it.triggerAtTime to it.requestCode() }

    private fun List<Pair<Long, Int>>.sorted() = sortedBy { it.first }

    private fun roundToMinute(millis: Long) = (millis + 30_000) / 60_000 * 60_000

    private fun wholeSecond(millis: Long) = millis / 1000 * 1000

    private fun remoteMessage(vararg extras: Pair<String, String>): Intent =
        Intent("com.google.firebase.MESSAGING_EVENT").setClassName(app(), FcmService::class.java.name)
            .apply { extras.forEach { (k, v) -> putExtra(k, v) } }
}
