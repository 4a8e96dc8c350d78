/*
 * Handles Firebase Cloud Messaging callbacks: logs new tokens and data payloads, and turns a
 * notification payload that has a body into a local REMOTE_PUSH through PushBuilder, titled with
 * the app name.
 */
package com.bridatia.claw.feature.push.service

import com.bridatia.claw.R
import com.bridatia.claw.feature.push.PushBuilder
import com.bridatia.claw.feature.push.model.PushType
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber

class FcmService : FirebaseMessagingService() {
    /**
     * The token is only logged here, not stored or sent anywhere.
     */
    override fun onNewToken(token: String) {
        Timber.d("Refreshed token: $token")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Timber.d("Message data payload: " + remoteMessage.data)
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            // A message without a notification block or without a body shows nothing; data-only
            // payloads are just logged.
            it.body?.let { body ->
                Timber.d("Message Notification Body: $body")

                // Passes a fixed analytics tag and no icon.
                PushBuilder.sendPush(
                    applicationContext,
                    PushType.REMOTE_PUSH.name,
                    getString(R.string.app_name),
                    body,
                    "Firebase Push Notification"
                )
            }
        }
    }
}
