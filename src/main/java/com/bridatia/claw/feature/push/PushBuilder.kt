/*
 * Builds and shows a local notification that opens MainActivity, carrying the push type name and
 * analytics event name as intent extras. sendPush is the single entry point: it builds a one-shot
 * immutable PendingIntent, assembles the notification with an optional large icon, ensures the
 * channel exists on Android 8 and later, then posts it. The one-hour return push type is handled
 * specially: it gets no sound, and its send time is stored through UserLocalDataSource.
 * Dependencies come from Koin through lazy inject, so Koin must be started before the first call.
 * Each call ends by reporting a "Push Notification Fired" analytics event.
 */
package com.bridatia.claw.feature.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.bridatia.claw.MainActivity
import com.bridatia.claw.R
import com.bridatia.claw.analytics.Analytics
import com.bridatia.claw.feature.profile.repo.UserLocalDataSource
import com.bridatia.claw.feature.push.model.PushType
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

object PushBuilder : KoinComponent {
    /**
     * Keys under which sendPush stores the raw push type name and the analytics event name in the
     * launch intent.
     */
    const val EXTRA_ANALYTICS_EVENT = "analytics"
    const val EXTRA_TYPE = "type"

    const val FCM_NOTIFICATION_EVENT_TYPE = "Firebase Push Notification"

    /**
     * A fixed request code together with FLAG_UPDATE_CURRENT means each new push reuses the same
     * PendingIntent and replaces its extras with the latest ones.
     */
    private const val PENDING_INTENT_REQUEST_CODE = 8256

    private val userLocalDataSource: UserLocalDataSource by inject()
    private val analytics: Analytics by inject()

    fun sendPush(
        context: Context,
        pushTypeName: String,
        title: String,
        body: String,
        analyticsEvent: String,
        iconName: String? = null
    ) {
        Timber.d("PushBuilder: sendPush $pushTypeName $title $body $analyticsEvent")
        val oneHourPush = PushType.byName(pushTypeName) == PushType.ONE_HOUR_RETURN_PUSH

        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra(EXTRA_TYPE, pushTypeName)
            putExtra(EXTRA_ANALYTICS_EVENT, analyticsEvent)
            addFlags(0)
        }

        val pendingIntent = PendingIntent.getActivity(
            context,
            PENDING_INTENT_REQUEST_CODE,
            intent,
            // Android 12 and later reject a PendingIntent without FLAG_IMMUTABLE or FLAG_MUTABLE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val channelId = context.getString(R.string.default_notification_channel_id)
        // One-hour return pushes are delivered silently
        val defaultSoundUri = if (oneHourPush) null else RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)


        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        // Set up big icon
        if (!iconName.isNullOrEmpty()) {
            // getIdentifier returns 0 when no drawable has that name, so an unknown iconName just
            // leaves the notification without a large icon.
            val id = context.resources.getIdentifier(iconName, "drawable", context.packageName)
            if (id != 0) {
                builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, id))
            }
        }

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android 8 on; calling this again for an existing id does not
        // reset settings the user changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        if (oneHourPush) {
            // Wall-clock milliseconds, written before the notification is posted.
            userLocalDataSource.lastOneHourPushTs = System.currentTimeMillis()
        }

        // The fixed id makes each new push replace the previous one still shown, rather than
        // stacking.
        notificationManager.notify(5903, builder.build())

        analytics.sendEvent("Push Notification Fired", mapOf("type" to analyticsEvent))
    }
}
