/*
 * Schedules and cancels local push reminders as one-shot AlarmManager broadcasts in four groups: a
 * one-hour return reminder, a first-day and multi-day daily bonus chain, return reminders days
 * out, and countdown reminders before a prize timestamp. Each group has a private factory that
 * returns fixed PushAlarm entries. Schedule methods turn each entry into a broadcast PendingIntent
 * keyed by a base constant plus the entry's inDays and inHours, then set a wake-up alarm at a
 * computed wall-clock time, skipping times already past. Cancel methods rebuild the same intents
 * and request codes with FLAG_NO_CREATE, so they only touch PendingIntents that exist.
 * Expiring-prize scheduling also enables BootBroadcastReceiver, and its cancel disables it again.
 */
package com.bridatia.claw.feature.push

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_NO_CREATE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.bridatia.claw.feature.push.model.PushAlarm
import com.bridatia.claw.feature.push.receiver.BootBroadcastReceiver
import java.util.Calendar
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Keeps no state besides the Context. Every method fetches AlarmManager again and rebuilds its
 * PushAlarm list, so a schedule call and its matching cancel call connect only through equal
 * request codes and equal intents.
 */
class PushCampaignManager(private val context: Context) {


    /**
     * Base request codes per push group. A PendingIntent is identified by its request code
     * together with its Intent, so distinct bases keep groups apart. Daily codes start at 9753 and
     * rise, and return codes run from 3456 to 3462. Expiring-prize codes fall from 2323 because
     * their offsets are negative.
     */
    companion object {

        /**
         * Used as-is, with no offset, because the one-hour return reminder is a single alarm.
         */
        private const val ONE_HOUR_RETURN_ALARM_ID = 8754
        private const val DAILY_ALARM_REQUEST_ID = 9753
        private const val EXPIRING_PRIZE_PUSH_ALARM_ID = 2323
        private const val RETURN_PUSH_ALARM_ID = 3453
    }

    /**
     * Sets one wake-up alarm an hour from now. FLAG_UPDATE_CURRENT reuses the PendingIntent with
     * request code 8754 and replaces its extras. AlarmManager.set with an equal PendingIntent
     * replaces the earlier alarm, so two calls leave one alarm at the later time.
     */
    @SuppressLint("ShortAlarm")
    fun scheduleOneHourReturnPush() {
        Timber.d("PushCampaignManager: scheduleOneHourReturnPush")
        // Calendar.getInstance().timeInMillis is the current wall-clock time, the same clock that
        // RTC_WAKEUP and the past-time check below use.
        val startTime: Long = Calendar.getInstance().timeInMillis
        // The as? cast gives null instead of throwing. Every later manager?. call then does
        // nothing, so no alarm is set and no error is raised.
        val manager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        Timber.d("PushCampaignManager: creating alarm intent for OneHourReturnPush")
        val alarmIntent = PushAlarm.getOneHourReturnPushAlarmIntent(context)
        // FLAG_IMMUTABLE exists only from API 23, hence the version check. Newer Android releases
        // require a mutability flag on PendingIntents for apps that target them.
        val flag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE else FLAG_UPDATE_CURRENT
        val alarmPendingIntent: PendingIntent =
            PendingIntent.getBroadcast(context, ONE_HOUR_RETURN_ALARM_ID, alarmIntent, flag)
        // For example, a start of 10:00:00.000 gives an alarm at 11:00:00.000.
        val startTimeWithDelay = startTime + TimeUnit.HOURS.toMillis(1)
        // Because startTime was read just before, this is true only if the wall clock jumps ahead
        // by an hour or more in between. Unlike the list methods, this exits the whole method.
        if (startTimeWithDelay <= System.currentTimeMillis()) {
            Timber.d("PushCampaignManager: startTimeWithDelay already passed, no alarm set")
            return
        }
        Timber.d("PushCampaignManager: setting alarm with intent")
        // RTC_WAKEUP fires by wall-clock time and wakes the device. From API 19, set() is inexact,
        // so delivery may be delayed.
        manager?.set(AlarmManager.RTC_WAKEUP, startTimeWithDelay, alarmPendingIntent)
    }

    /**
     * Looks up the PendingIntent with request code 8754 and the same intent used when scheduling.
     * FLAG_NO_CREATE returns null rather than creating one, so if no matching PendingIntent
     * exists, nothing is cancelled.
     */
    fun cancelOneHourReturnPush() {
        Timber.d("PushCampaignManager: cancelOneHourReturnPush")
        val manager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        val alarmIntent = PushAlarm.getOneHourReturnPushAlarmIntent(context)
        val flag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) FLAG_NO_CREATE or FLAG_IMMUTABLE else FLAG_NO_CREATE
        val alarmPendingIntent: PendingIntent? =
            PendingIntent.getBroadcast(context, ONE_HOUR_RETURN_ALARM_ID, alarmIntent, flag)
        if (alarmPendingIntent != null) {
            Timber.d("PushCampaignManager: cancelling pending intent")
            // AlarmManager.cancel removes any alarm whose intent matches this PendingIntent. The
            // PendingIntent object itself is not cancelled here.
            manager?.cancel(alarmPendingIntent)
        }
    }

    /**
     * Offsets for the first-day entries count from one day after firstBonusStartTime. For example,
     * given an inDays of 0, the entry with inHours = 12 fires 24 + 12 = 36 hours after
     * firstBonusStartTime, and the 3-hour entry fires at 27 hours.
     */
    @SuppressLint("ShortAlarm")
    fun scheduleFirstDayDailyPushes(firstBonusStartTime: Long) {
        Timber.d("PushCampaignManager: scheduleFirstDayDailyPush")
        // The added day is used only for the trigger time, not for the request code. The codes
        // therefore stay the same as those cancelDailyPushesInclDay recomputes.
        val startTime: Long = firstBonusStartTime + TimeUnit.DAYS.toMillis(1)

        val manager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        Timber.d("PushCampaignManager: creating alarm intents for first day DAILY_BONUS_PUSH")
        // Each entry is handled on its own. A past entry is skipped with return@forEach, which
        // moves to the next entry instead of leaving the method.
        getFirstDayBonusAlarms().forEach { pushAlarm ->
            Timber.d("PushCampaignManager: creating alarm intent for " + pushAlarm.analytics)
            val alarmIntent = pushAlarm.getDailyPushAlarmIntent(context)
            val flag =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE else FLAG_UPDATE_CURRENT
            // The request code is 9753 + inDays * 10 + inHours. For example, inDays = 2 with
            // inHours = 3 gives 9776. The multi-day chain and the daily cancel use the same
            // formula, so all three address the same PendingIntent for an entry.
            val alarmPendingIntent: PendingIntent =
                PendingIntent.getBroadcast(
                    context,
                    DAILY_ALARM_REQUEST_ID + pushAlarm.inDays * 10 + pushAlarm.inHours,
                    alarmIntent,
                    flag
                )
            // Day and hour offsets add separately, so inDays = 1 with inHours = 3 adds 27 hours to
            // startTime.
            val startTimeWithDelay = startTime +
                    TimeUnit.DAYS.toMillis(pushAlarm.inDays.toLong()) +
                    TimeUnit.HOURS.toMillis(pushAlarm.inHours.toLong())
            if (startTimeWithDelay <= System.currentTimeMillis()) {
                Timber.d("PushCampaignManager: startTimeWithDelay already passed, no alarm set")
                return@forEach
            }
            Timber.d("PushCampaignManager: setting alarm with intent, start time: $startTimeWithDelay")
            manager?.set(AlarmManager.RTC_WAKEUP, startTimeWithDelay, alarmPendingIntent)
        }
    }

    /**
     * Cancels every first-day and multi-day entry whose inDays + 1 is at most inclDay, meaning
     * inDays < inclDay, and leaves the rest alone. For example, inclDay = 3 cancels the
     * rest-of-day entries with inDays 1 and 2 (labelled day_2 and day_3) and keeps inDays 3 to 6.
     * An inclDay of 1 or lower touches none of the rest-of-day entries.
     */
    fun cancelDailyPushesInclDay(inclDay: Int) {
        Timber.d("PushCampaignManager: cancelDailyPushesInclDay $inclDay")
        val manager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        // Both lists are rebuilt only to recompute keys. Order does not matter, because each
        // cancel is independent.
        val allAlarms = getFirstDayBonusAlarms() + getRestOfDayBonusAlarms()
        allAlarms.forEach { pushAlarm ->
            if (pushAlarm.inDays + 1 > inclDay) {
                Timber.d("PushCampaignManager: alarm ${pushAlarm.analytics} not modified")
                return@forEach
            }
            Timber.d("PushCampaignManager: try to cancel ${pushAlarm.analytics}")
            val alarmIntent = pushAlarm.getDailyPushAlarmIntent(context)
            val flag =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) FLAG_NO_CREATE or FLAG_IMMUTABLE else FLAG_NO_CREATE
            // This uses the same key formula as the two daily schedule methods. FLAG_NO_CREATE
            // gives null when no PendingIntent with this code and intent exists.
            val alarmPendingIntent: PendingIntent? = PendingIntent.getBroadcast(
                context, DAILY_ALARM_REQUEST_ID + pushAlarm.inDays * 10 + pushAlarm.inHours,
                alarmIntent,
                flag
            )
            // Only PendingIntents that exist reach AlarmManager.cancel; null lookups are ignored.
            alarmPendingIntent?.let {
                Timber.d("PushCampaignManager: cancelled")
                manager?.cancel(alarmPendingIntent)
            }
        }
    }

    /**
     * Unlike the first-day method, offsets here start directly at secondBonusStartTime with no
     * added day. For example, inDays = 1 with inHours = 12 fires 36 hours after
     * secondBonusStartTime under request code 9775. Entries already due are skipped, so a late
     * call schedules only the remaining tail of the chain.
     */
    @SuppressLint("ShortAlarm")
    fun scheduleDailyBonusPushChain(secondBonusStartTime: Long) {
        Timber.d("PushCampaignManager: scheduleDailyBonusPushChain")
        val manager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        Timber.d("PushCampaignManager: creating alarm intents for DAILY_BONUS_PUSH chain end")
        getRestOfDayBonusAlarms().forEach { pushAlarm ->
            Timber.d("PushCampaignManager: creating alarm intent for " + pushAlarm.analytics)
            val alarmIntent = pushAlarm.getDailyPushAlarmIntent(context)
            val flag =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE else FLAG_UPDATE_CURRENT
            val alarmPendingIntent: PendingIntent =
                PendingIntent.getBroadcast(
                    context,
                    DAILY_ALARM_REQUEST_ID + pushAlarm.inDays * 10 + pushAlarm.inHours,
                    alarmIntent,
                    flag
                )
            val startTimeWithDelay = secondBonusStartTime +
                    TimeUnit.DAYS.toMillis(pushAlarm.inDays.toLong()) +
                    TimeUnit.HOURS.toMillis(pushAlarm.inHours.toLong())
            // The comparison uses the current time, so a secondBonusStartTime days in the past can
            // still leave later entries in the future.
            if (startTimeWithDelay <= System.currentTimeMillis()) {
                Timber.d("PushCampaignManager: startTimeWithDelay already passed, no alarm set")
                return@forEach
            }
            Timber.d("PushCampaignManager: setting alarm with intent, start time: $startTimeWithDelay")
            manager?.set(AlarmManager.RTC_WAKEUP, startTimeWithDelay, alarmPendingIntent)
        }
    }

    /**
     * Sets three alarms at now + 3, 6 and 9 days with request codes 3456, 3459 and 3462 (3453 +
     * inDays). Calling again moves all three further out, because an equal PendingIntent replaces
     * the earlier alarm.
     */
    @SuppressLint("ShortAlarm")
    fun scheduleReturnPushes() {
        Timber.d("PushCampaignManager: scheduleReturnPushes")
        val startTime: Long = Calendar.getInstance().timeInMillis
        val manager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        Timber.d("PushCampaignManager: creating alarm intent for scheduleReturnPushes")
        getReturnPushAlarms().forEach { pushAlarm ->
            Timber.d("PushCampaignManager: creating alarm intent for " + pushAlarm.analytics)
            val alarmIntent = pushAlarm.getReturnPushAlarmIntent(context)
            val flag =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE else FLAG_UPDATE_CURRENT
            val alarmPendingIntent: PendingIntent =
                PendingIntent.getBroadcast(
                    context,
                    RETURN_PUSH_ALARM_ID + pushAlarm.inDays,
                    alarmIntent,
                    flag
                )
            // startTime was read just before, so the past check below matters only for an inDays
            // of 0 or less, or for a forward clock jump.
            val startTimeWithDelay = startTime +
                    TimeUnit.DAYS.toMillis(pushAlarm.inDays.toLong())
            if (startTimeWithDelay <= System.currentTimeMillis()) {
                Timber.d("PushCampaignManager: startTimeWithDelay already passed, no alarm set")
                return@forEach
            }
            Timber.d("PushCampaignManager: setting alarm with intent, start time: $startTimeWithDelay")
            manager?.set(AlarmManager.RTC_WAKEUP, startTimeWithDelay, alarmPendingIntent)
        }
    }

    /**
     * Rebuilds the three return entries and cancels each one that still has a PendingIntent under
     * 3453 + inDays.
     */
    fun cancelReturnPushes() {
        Timber.d("PushCampaignManager: cancelReturnPushes")
        val manager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        getReturnPushAlarms().forEach { pushAlarm ->
            Timber.d("PushCampaignManager: try to cancel ${pushAlarm.analytics}")
            val alarmIntent = pushAlarm.getReturnPushAlarmIntent(context)
            val flag =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) FLAG_NO_CREATE or FLAG_IMMUTABLE else FLAG_NO_CREATE
            val alarmPendingIntent: PendingIntent? =
                PendingIntent.getBroadcast(
                    context,
                    RETURN_PUSH_ALARM_ID + pushAlarm.inDays,
                    alarmIntent,
                    flag
                )
            alarmPendingIntent?.let {
                Timber.d("PushCampaignManager: cancelled")
                manager?.cancel(alarmPendingIntent)
            }
        }
    }

    /**
     * Counts back from prizeTimeTs with negative offsets. Thirteen daily reminders run from 13
     * days to 1 day before it, then, given an inDays of 0 on the hour entries, two more at 12
     * hours and 1 hour before. For example, with prizeTimeTs 5 days away, the -13 to -5 day
     * entries fall at or before now and are skipped, leaving the -4 to -1 day and the hour
     * reminders. The receiver is enabled after the loop whether or not any alarm was set.
     */
    @SuppressLint("ShortAlarm")
    fun scheduleExpiringPrizePushes(prizeTimeTs: Long) {
        Timber.d("PushCampaignManager: scheduleExpiringPrizePushes")
        val manager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        Timber.d("PushCampaignManager: creating alarm intent for scheduleExpiringPrizePushes")
        // The argument fills only message texts. Request codes and times come from inDays and
        // inHours, so scheduling and cancelling with the same argument build the same keys.
        getExpiringPrizePushAlarms("").forEach { pushAlarm ->
            Timber.d("PushCampaignManager: creating alarm intent for " + pushAlarm.analytics)
            val alarmIntent = pushAlarm.getExpiringPushAlarmIntent(context)
            val flag =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE else FLAG_UPDATE_CURRENT
            // The code is 2323 + inDays * 10 + inHours. For example, inDays = -13 gives 2193 and
            // inDays = -1 gives 2313. Given an inDays of 0, the hour entries give 2311 and 2322.
            val alarmPendingIntent: PendingIntent =
                PendingIntent.getBroadcast(
                    context,
                    EXPIRING_PRIZE_PUSH_ALARM_ID + pushAlarm.inDays * 10 + pushAlarm.inHours,
                    alarmIntent,
                    flag
                )
            // The offsets are negative, so each trigger time lies before prizeTimeTs. For example,
            // inHours = -12 gives prizeTimeTs minus 43,200,000 ms.
            val startTimeWithDelay = prizeTimeTs +
                    TimeUnit.DAYS.toMillis(pushAlarm.inDays.toLong()) +
                    TimeUnit.HOURS.toMillis(pushAlarm.inHours.toLong())
            if (startTimeWithDelay <= System.currentTimeMillis()) {
                Timber.d("PushCampaignManager: startTimeWithDelay already passed, no alarm set")
                return@forEach
            }
            Timber.d("PushCampaignManager: setting alarm with intent, start time: $startTimeWithDelay")
            manager?.set(AlarmManager.RTC_WAKEUP, startTimeWithDelay, alarmPendingIntent)
        }
        // Runs after all alarms are set. AlarmManager alarms are cleared on device reboot, and the
        // receiver component stays enabled only while this group is scheduled.
        setupReceiver()
    }

    /**
     * Disables the receiver first, then cancels each expiring alarm that still has a
     * PendingIntent. The receiver is disabled even when no alarm existed.
     */
    fun cancelExpiringPrizePushes() {
        cancelReceiver()
        Timber.d("PushCampaignManager: cancelExpiringPrizePushes")
        val manager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        getExpiringPrizePushAlarms("").forEach { pushAlarm ->
            Timber.d("PushCampaignManager: try to cancel ${pushAlarm.analytics}")
            val alarmIntent = pushAlarm.getExpiringPushAlarmIntent(context)
            val flag =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) FLAG_NO_CREATE or FLAG_IMMUTABLE else FLAG_NO_CREATE
            val alarmPendingIntent: PendingIntent? =
                PendingIntent.getBroadcast(
                    context,
                    EXPIRING_PRIZE_PUSH_ALARM_ID + pushAlarm.inDays * 10 + pushAlarm.inHours,
                    alarmIntent,
                    flag
                )
            alarmPendingIntent?.let {
                Timber.d("PushCampaignManager: cancelled")
                manager?.cancel(alarmPendingIntent)
            }
        }
    }

    /**
     * Cancelling first clears entries that a new prizeTs would leave in the past, because a plain
     * reschedule skips and therefore never overwrites those entries. For example, if prizeTs moves
     * from 10 days to 2 days away, the old -9 to -2 day alarms would otherwise stay pending. A
     * prizeTs of 0 or less leaves everything cancelled and the receiver disabled.
     */
    fun rescheduleExpiringPush(prizeTs: Long) {
        cancelExpiringPrizePushes()
        if (prizeTs > 0) {
            scheduleExpiringPrizePushes(prizeTs)
        }
    }

    /**
     * Passes expPrizeTs straight through without the > 0 check that rescheduleExpiringPush
     * applies. With 0, every computed time is in the past so no alarm is set, but setupReceiver
     * still runs.
     */
    fun reschedulePushOnBoot(expPrizeTs: Long) {
        scheduleExpiringPrizePushes(expPrizeTs)
    }

    /**
     * Any state other than enabled, including the default state reported before any explicit
     * setting, leads to an explicit enable. An already enabled component is left untouched.
     * DONT_KILL_APP keeps the running app process alive across the change.
     */
    private fun setupReceiver() {
        val receiver = ComponentName(context, BootBroadcastReceiver::class.java)
        val packageManager = context.packageManager
        if (packageManager.getComponentEnabledSetting(receiver) !=
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        ) {
            Timber.d("PushCampaignManager: enabling broadcast receiver")
            context.packageManager.setComponentEnabledSetting(
                receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
        }
    }

    /**
     * Writes the disabled state without reading it first, so it runs on every
     * cancelExpiringPrizePushes call, including calls from rescheduleExpiringPush.
     */
    private fun cancelReceiver() {
        Timber.d("PushCampaignManager: cancel alarm if scheduled")
        val receiver = ComponentName(context, BootBroadcastReceiver::class.java)
        context.packageManager.setComponentEnabledSetting(
            receiver,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    /**
     * Three entries at inDays 3, 6 and 9. Only inDays feeds timing and request codes; title, text
     * and analytics do not affect which alarm is addressed.
     */
    private fun getReturnPushAlarms(): List<PushAlarm> {
        return listOf(
            PushAlarm( // #1
                title = "It's been a while... \uD83D\uDE14",
                text = "And we miss you. Let’s play now!",
                analytics = "return_3_days",
                inDays = 3
            ),
            PushAlarm(//#2
                title = "Now is the perfect time",
                text = "To come back and win your prize! \uD83D\uDE0C",
                analytics = "return_6_days",
                inDays = 6
            ),
            PushAlarm(//#3
                title = "Hi again! It's me, push notifications system",
                text = "My creator asked me to invite you to play. I did \uD83D\uDE43",
                analytics = "return_9_days",
                inDays = 9
            ),
        )
    }

    /**
     * Fifteen entries. The first thirteen step inDays from -13 to -1, and the last two set only
     * inHours (-12 and -1). Entries are returned in trigger order, from the earliest to the one an
     * hour before prizeTimeTs.
     */
    private fun getExpiringPrizePushAlarms(prizeName: String): List<PushAlarm> {
        return listOf(
            PushAlarm( // #1
                title = "Order your prize!",
                text = "Hey! You recently won the prize! Congrats! Come back and order it! \uD83D\uDE00\uD83D\uDE00\uD83D\uDE00",
                analytics = "burn_prize_1_day",
                inDays = -13
            ),
            PushAlarm(//#2
                title = "The prize is waiting for you!",
                text = "Hi again. Your won prize $prizeName is in your goodies! Go to the app and order it! \uD83D\uDE01",
                analytics = "burn_prize_2_day",
                inDays = -12
            ),
            PushAlarm(//#3
                title = "It’s a great day!",
                text = "To claim the prize! \uD83D\uDE0E Order it!",
                analytics = "burn_prize_3_day",
                inDays = -11
            ),
            PushAlarm(//#4
                title = "Hey! Come back!",
                text = "Your won prize $prizeName is waiting for you! \uD83D\uDE0C",
                analytics = "burn_prize_4_day",
                inDays = -10
            ),
            PushAlarm(//#5
                title = "Check your goodies!",
                text = "Your prize is still not expired! This is great chance to order it! \uD83E\uDD17",
                analytics = "burn_prize_5_day",
                inDays = -9
            ),
            PushAlarm(//#6
                title = "We are waiting for you!",
                text = "Don’t miss your prize! \uD83E\uDD29\uD83D\uDE0E\uD83E\uDD29",
                analytics = "burn_prize_6_day",
                inDays = -8
            ),
            PushAlarm(//#7
                title = "Order your prize!",
                text = "Hey! You recently won the prize! Congrats! Come back and order it! \uD83D\uDE00\uD83D\uDE00\uD83D\uDE00",
                analytics = "burn_prize_7_day",
                inDays = -7
            ),
            PushAlarm(//#8
                title = "The prize is waiting!",
                text = "Hi again. Your won prize $prizeName is in your goodies! Go to the app and order it! \uD83D\uDE01",
                analytics = "burn_prize_8_day",
                inDays = -6
            ),
            PushAlarm(//#9
                title = "It’s a great day!",
                text = "To claim the prize! \uD83D\uDE0E Order it!",
                analytics = "burn_prize_9_day",
                inDays = -5
            ),
            PushAlarm(//#10
                title = "Hey! Come back!",
                text = "Your won prize $prizeName is waiting for you! \uD83D\uDE0C",
                analytics = "burn_prize_10_day",
                inDays = -4
            ),
            PushAlarm(//#11
                title = "Check your goodies!",
                text = "Your prize is still not expired! This is great chance to order it! \uD83E\uDD17",
                analytics = "burn_prize_11_day",
                inDays = -3
            ),
            PushAlarm(//#12
                title = "We are waiting for you!",
                text = "Don’t miss your prize! \uD83E\uDD29\uD83D\uDE0E\uD83E\uDD29",
                analytics = "burn_prize_12_day",
                inDays = -2
            ),
            PushAlarm(//#13
                title = "Final day!",
                text = "Hurry up! The prize is almost expired! Take it! \uD83E\uDD16",
                analytics = "burn_prize_13_day",
                inDays = -1
            ),
            PushAlarm(//#14
                title = "Hurry up!",
                text = "Hey, the prize you won will disappear from your goodies soon. Become a VIP and save the prize!",
                analytics = "burn_prize_12_hours",
                inHours = -12
            ),
            PushAlarm(//#15
                title = "Hurry up!",
                text = "Your prize will be gone in 1 hour! Come back and save it!",
                analytics = "burn_prize_1_hour",
                inHours = -1
            ),
        )
    }

    /**
     * Three entries with no inDays argument, at no inHours offset, 3 hours and 12 hours.
     * scheduleFirstDayDailyPushes shifts them by one day, and cancelDailyPushesInclDay reads them
     * too.
     */
    private fun getFirstDayBonusAlarms(): List<PushAlarm> {
        return listOf(
            PushAlarm(// #0
                title = "Get your daily bonus!",
                text = "Hey! Come back and spend 50 coins bonus!",
                analytics = "day_1_Hour_0",
                icon = "ic_push_3"
            ),
            PushAlarm(// #1
                title = "Your daily bonus is waiting for you!",
                text = "It’s a great time to empty our claw machines!",
                analytics = "day_1_Hour_3",
                inHours = 3,
                icon = "ic_push_7"
            ),
            PushAlarm(//#2
                title = "It's been a while... \uD83D\uDE14",
                text = "And we miss you. Let’s play now and get your daily bonus!",
                analytics = "day_1_Hour_12",
                inHours = 12,
                icon = "ic_push_sad_2"
            ),
        )
    }

    /**
     * Eighteen entries, three per day for inDays 1 through 6, with no inHours offset, 3 hours and
     * 12 hours. The day number in each analytics label equals inDays + 1, the same value
     * cancelDailyPushesInclDay compares with inclDay. With offsets 10d, 10d + 3 and 10d + 12 per
     * day, the request codes in this list never coincide across days.
     */
    private fun getRestOfDayBonusAlarms(): List<PushAlarm> {
        return listOf(
            PushAlarm(// #3
                title = "Get your daily bonus!",
                text = "Go to the app and get 50 coins!",
                analytics = "day_2_Hour_0",
                inDays = 1,
                icon = "ic_push_2"
            ),
            PushAlarm(// #4
                title = "Your daily bonus is waiting for you!",
                text = "What a perfect day to win prizes!",
                analytics = "day_2_Hour_3",
                inDays = 1,
                inHours = 3,
                icon = "ic_push_4"
            ),
            PushAlarm(//#5
                title = "Now is the perfect time",
                text = "To come back and win your prize! \uD83D\uDE0C",
                analytics = "day_2_Hour_12",
                inDays = 1,
                inHours = 12,
                icon = "ic_push_5"
            ),
            PushAlarm(// #6
                title = "New day - new 50 coins!",
                text = "New chance to win the prize!",
                analytics = "day_3_Hour_0",
                inDays = 2,
                icon = "ic_push_3"
            ),
            PushAlarm(// #7
                title = "Get your free game now!",
                text = "There is a lot of great stuff you can win!",
                analytics = "day_3_Hour_3",
                inDays = 2,
                inHours = 3,
                icon = "ic_push_5"
            ),
            PushAlarm(//#8
                title = "Are you ready for a free game?",
                text = "Our claw machines are ready \uD83D\uDE0A",
                analytics = "day_3_Hour_12",
                inDays = 2,
                inHours = 12,
                icon = "ic_push_7"
            ),
            PushAlarm(// #9
                title = "Great news!",
                text =
                "This is Day 4 of your bonus week! Get 50 coins now!",
                analytics = "day_4_Hour_0",
                inDays = 3,
                icon = "ic_push_2"
            ),
            PushAlarm(// #10
                title = "Go to the app and get daily bonus!",
                text = "It’s a great time to empty our claw machines!",
                analytics = "day_4_Hour_3",
                inDays = 3,
                inHours = 3,
                icon = "ic_push_6"
            ),
            PushAlarm(//#11
                title = "Hey! We miss you! \uD83D\uDE14",
                text = "What a perfect day to win prizes! Get 50 coins now!",
                analytics = "day_4_Hour_12",
                inDays = 3,
                inHours = 12,
                icon = "ic_push_sad_1"
            ),
            PushAlarm(// #12
                title = "Welcome to Day 5 \uD83D\uDE09",
                text = "Go to the app and get 50 coins now!",
                analytics = "day_5_Hour_0",
                inDays = 4,
                icon = "ic_push_2"
            ),
            PushAlarm(// #13
                title = "This is simple",
                text = "Go to the app, get 50 coins, win the prize \uD83D\uDE43",
                analytics = "day_5_Hour_3",
                inDays = 4,
                inHours = 3,
                icon = "ic_push_5"
            ),
            PushAlarm(//#14
                title = "Your daily bonus is waiting!",
                text = "Go to the app and get it!",
                analytics = "day_5_Hour_12",
                inDays = 4,
                inHours = 12,
                icon = "ic_push_1"
            ),
            PushAlarm(// #15
                title = "Hey! Day 6 is coming \uD83E\uDD29",
                text = "Are you ready for a free game?",
                analytics = "day_6_Hour_0",
                inDays = 5,
                icon = "ic_push_4"
            ),
            PushAlarm(// #16
                title = "Come back and play again! \uD83D\uDE09",
                text = "50 coins are waitng for you!",
                analytics = "day_6_Hour_3",
                inDays = 5,
                inHours = 3,
                icon = "ic_push_3"
            ),
            PushAlarm(//#17
                title = "Hey! We miss you! \uD83D\uDE14",
                text = "What a perfect day to win prizes! Get 50 coins now!",
                analytics = "day_6_Hour_12",
                inDays = 5,
                inHours = 12,
                icon = "ic_push_sad_3"
            ),
            PushAlarm(// #18
                title = "Final day! Final boss! \uD83D\uDE00",
                text = "You are the best player! 50 coins are wating for you!",
                analytics = "day_7_Hour_0",
                inDays = 6,
                icon = "ic_push_5"
            ),
            PushAlarm(// #19
                title = "The weather outside may be frightful...",
                text = "But the prizes are delightful! Come back and get 50 coins!",
                analytics = "day_7_Hour_3",
                inDays = 6,
                inHours = 3,
                icon = "ic_push_2"
            ),
            PushAlarm(//#20
                title = "This is awesome \uD83D\uDE0A",
                text = "It’s a great time to empty our claw machines!",
                analytics = "day_7_Hour_12",
                inDays = 6,
                inHours = 12,
                icon = "ic_push_1"
            ),
        )
    }

}
