package com.bridatia.claw.feature.push

import com.bridatia.claw.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber

/**
 * FirebaseMessagingService that shows the body of received remote notifications as a local push
 */
class FcmService : FirebaseMessagingService() {

    /**
     * Only the refresh is logged; the token itself is neither logged nor stored here.
     */
    override fun onNewToken(token: String) {
        Timber.d("Refreshed token")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Timber.d("Message data payload: ${remoteMessage.data}")
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.body?.let { notificationText ->
            Timber.d("Message Notification Body: ${notificationText}")
            // The title is always the app name; the remote notification title is ignored.
            PushBuilder.sendPush(
                context = applicationContext,
                pushTypeName = PushType.REMOTE_PUSH.name,
                title = getString(R.string.app_name),
                body = notificationText,
                analyticsEvent = "Firebase Push Notification"
            )
        }
    }
}
