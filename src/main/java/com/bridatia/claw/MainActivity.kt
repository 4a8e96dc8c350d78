/*
 * Hosts the main screen and ties app-wide services to its lifecycle. On create it reads any
 * Firebase Dynamic Link in the launch intent and records a referrer and a marketing campaign id in
 * UserRepository. It also tags the user type for analytics and lets BillingManager observe the
 * lifecycle. Leaving the screen pauses music and schedules return pushes; coming back clears
 * notifications, resumes music and cancels those pushes, so they fire only while the app stays
 * hidden.
 */
package com.bridatia.claw

import android.app.NotificationManager
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bridatia.claw.analytics.Analytics
import com.bridatia.claw.billing.BillingManager
import com.bridatia.claw.databinding.ActivityMainBinding
import com.bridatia.claw.feature.profile.repo.UserRepository
import com.bridatia.claw.feature.push.PushCampaignManager
import com.bridatia.claw.feature.sound.SoundManager
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import org.koin.android.ext.android.inject
import timber.log.Timber

class MainActivity : AppCompatActivity() {

        /**
         * These are the query parameter and path segment names read from incoming dynamic links.
         */
        companion object {
            private const val DEEP_LINK_REF_FROM_PARAM = "invitedby"
            private const val DEEP_LINK_MARKETING_PATH = "marketingCompany"
            private const val DEEP_LINK_MARKETING_ID_PARAM = "id"
        }

        private lateinit var binding: ActivityMainBinding

        private val billingManager: BillingManager by inject()
        private val soundManager: SoundManager by inject()
        private val analytics: Analytics by inject()
        private val userRepository: UserRepository by inject()
        private val pushCampaignManager: PushCampaignManager by inject()

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The link resolves asynchronously, so its values reach UserRepository some time after
            // onCreate finishes.
            handleDeepLinks()
            analytics.setUserType("Player")

            binding = ActivityMainBinding.inflate(layoutInflater)
            setContentView(binding.root)

            //Bind billingManager with life cycle
            lifecycle.addObserver(billingManager)
        }

        override fun onPause() {
            super.onPause()
            soundManager.pauseMusicOnAppHide()
            //Schedule push for returning player
            if (!userRepository.alreadyPushedOneHourToday(System.currentTimeMillis())) {
                // Scheduled only when UserRepository reports no one-hour push yet for the day of
                // the current time.
                pushCampaignManager.scheduleOneHourReturnPush()
            } else {
                Timber.d("PushCampaignManager: today already pushed one hour return, skipping")
            }
            // Scheduled on every pause regardless of the daily check; onResume cancels them again.
            pushCampaignManager.scheduleReturnPushes()
        }

        override fun onResume() {
            super.onResume()
            // cancelAll removes every notification this app has posted, including any return push
            // already shown.
            clearNotifications()
            soundManager.resumeMusicOnAppResume()
            pushCampaignManager.cancelOneHourReturnPush()
            pushCampaignManager.cancelReturnPushes()
        }

        private fun clearNotifications() {
            val manager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.cancelAll()
        }

        private fun handleDeepLinks() {
            Firebase.dynamicLinks
                .getDynamicLink(intent)
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        // A failed lookup returns without touching the stored referrer, whereas a
                        // missing link clears it below.
                        return@addOnCompleteListener
                    } else {
                        val deeplink: Uri? = task.result?.link
                        if (deeplink != null) {
                            // Example: ?invitedby=abc stores refId abc and sends the referral
                            // event, while a link without invitedby resets refId to an empty
                            // string. An empty value such as ?invitedby= is non-null and takes the
                            // first branch.
                            deeplink.getQueryParameter(DEEP_LINK_REF_FROM_PARAM)
                                ?.let { referrer ->
                                    userRepository.setRefId(referrer)
                                    Timber.d("Deeplink: invited by $referrer")
                                    analytics.sendEvent("Referral Open App")
                                } ?: run {
                                userRepository.setRefId("")
                            }

                            // The check needs a path segment exactly equal to marketingCompany, so
                            // /marketingCompany?id=42 stores 42. A missing or empty id leaves the
                            // stored campaign id unchanged.
                            if (deeplink.pathSegments.contains(DEEP_LINK_MARKETING_PATH)) {
                                val marketingId = deeplink.getQueryParameter(
                                    DEEP_LINK_MARKETING_ID_PARAM
                                )
                                if (!marketingId.isNullOrEmpty()) {
                                    Timber.d("Deeplink: setMarketingCompanyId $marketingId")
                                    userRepository.setMarketingCompanyId(marketingId)
                                }
                            }
                        } else {
                            userRepository.setRefId("")
                            Timber.d("Deeplink: deep link task in not successful or link data is null")
                        }
                    }

                }
        }
}
