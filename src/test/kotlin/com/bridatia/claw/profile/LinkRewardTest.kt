/*
 * Checks that the invite button of the link-reward dialog shares a referral short link and that
 * this link resolves back to the player's invitation. The test opens the dialog from the profile
 * and taps invite, then polls Robolectric's record of started activities until the share chooser
 * appears. It unwraps the chooser's ACTION_SEND text intent and checks the link's prefix and the
 * hidden progress layout. Finally it resolves the link through Firebase Dynamic Links and compares
 * the invitedby parameter with the account's refId.
 */
package com.bridatia.claw.profile

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.bridatia.claw.AppTest
import com.bridatia.claw.R
import com.bridatia.claw.idleUntil
import com.bridatia.claw.profile.ProfileSteps.account
import com.bridatia.claw.profile.ProfileSteps.awaitDestination
import com.bridatia.claw.profile.ProfileSteps.click
import com.bridatia.claw.profile.ProfileSteps.view
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LinkRewardTest : AppTest() {

    @Test
    fun inviteHandsTheReferralShortLinkToTheShareSheet() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ProfileSteps.launchToProfile().use { scenario ->
            scenario.click(R.id.referral_layout)
            scenario.awaitDestination(R.id.linkRewardDialogFragment)
            scenario.click(R.id.invite_button)
            // peekNextStartedActivity leaves the intent in place, so the nextStartedActivity call
            // below still gets it.
            idleUntil(message = "the share sheet") { shadowOf(app).peekNextStartedActivity() != null }

            val chooser = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            // getParcelableExtra(String) is deprecated since API 33 in favour of the typed
            // overload.
            @Suppress("DEPRECATION")
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals("text/plain", send.type)
            val shortLink = send.getStringExtra(Intent.EXTRA_TEXT)!!
            assertTrue(shortLink, shortLink.startsWith("https://referral.invites.example/link/"))
            // Once the link is shared, the progress layout shown while it was being built must be
            // gone.
            assertFalse(scenario.view<View>(R.id.progress_layout).isShown)

            // opening the short link leads back to the invitation of this player
            val opened = FirebaseDynamicLinks.getInstance().getDynamicLink(Intent(Intent.ACTION_VIEW, Uri.parse(shortLink)))
            // The deep link behind the short link must carry this player's refId as invitedby.
            assertEquals(account().refId, opened.result!!.link!!.getQueryParameter("invitedby"))
        }
    }
}
