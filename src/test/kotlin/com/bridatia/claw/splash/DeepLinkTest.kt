/*
 * Launches the app from an invitation link and from a marketing link. It checks what the splash
 * stores locally and what registration then sends to the backend, reading the backend state under
 * its lock once the Enter button shows.
 */
package com.bridatia.claw.splash

import com.bridatia.claw.AppTest
import com.bridatia.claw.TEST_DEVICE_UID
import com.bridatia.standin.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DeepLinkTest : AppTest() {

    private val state = StandInBackend.state

    @Test
    fun anInvitationLinkStoresTheReferrerThatRegistrationSends() {
        // The referrer account is created first so that its refId can go into the link and its
        // wallet can be checked afterwards.
        val referrer = synchronized(state) { state.newAccount() }
        launchApp("https://referral.invites.example/link/?invitedby=${referrer.refId}").use { scenario ->
            scenario.awaitEnterButton()
            assertEquals(referrer.refId, localStore().refIdPref.get())
            val account = accountOf(localStore().token)!!
            synchronized(state) {
                // Both the device record and the new account carry the referrer, so the refId went
                // from the link through the local store into registration.
                assertEquals(referrer.refId, state.devices.getValue(TEST_DEVICE_UID).refId)
                assertEquals(referrer.refId, account.referredBy)
                assertEquals(state.referralReward, referrer.wallet)
            }
        }
    }

    @Test
    fun aMarketingLinkStoresItsCompanyIdAndNoReferrer() {
        launchApp("https://referral.invites.example/marketingCompany?id=spring-42").use { scenario ->
            scenario.awaitEnterButton()
            assertEquals("spring-42", localStore().marketingCompanyId)
            // a link without invitedby clears the referrer: registration sends none
            assertEquals("", localStore().refIdPref.get())
            assertNull(synchronized(state) { state.devices.getValue(TEST_DEVICE_UID).refId })
        }
    }
}
