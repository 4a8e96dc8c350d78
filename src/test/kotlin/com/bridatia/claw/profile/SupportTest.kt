/*
 * Tests the support dialog: a valid message is stored by the backend and the sent dialog follows,
 * while invalid input is refused and nothing is stored. messages() copies the backend's support
 * messages under its lock, so assertions run on a snapshot. The first test fills every field,
 * including the issue type, and checks the stored message and its tech data. The second sends a
 * guest's message with its prefilled name and no issue type.
 */
package com.bridatia.claw.profile

import android.os.Build
import android.view.View
import android.widget.Spinner
import com.bridatia.claw.AppTest
import com.bridatia.claw.R
import com.bridatia.claw.idleUntil
import com.bridatia.claw.profile.ProfileSteps.account
import com.bridatia.claw.profile.ProfileSteps.awaitDestination
import com.bridatia.claw.profile.ProfileSteps.click
import com.bridatia.claw.profile.ProfileSteps.fieldError
import com.bridatia.claw.profile.ProfileSteps.settle
import com.bridatia.claw.profile.ProfileSteps.string
import com.bridatia.claw.profile.ProfileSteps.type
import com.bridatia.claw.profile.ProfileSteps.view
import com.bridatia.standin.StandInBackend
import com.bridatia.standin.SupportMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class SupportTest : AppTest() {

    /**
     * The copy is taken under the lock, so it can be read after the lock is released.
     */
    private fun messages(): List<SupportMessage> = synchronized(StandInBackend.state) { StandInBackend.state.supportMessages.toList() }

    @Test
    fun aSentMessageIsStoredByTheServerAndSupportSentShows() {
        ProfileSteps.launchToProfile().use { scenario ->
            scenario.click(R.id.support)
            scenario.awaitDestination(R.id.supportDialogFragment)
            scenario.type(R.id.name_input, "Ann Lee")
            scenario.type(R.id.email_input, "ann.lee@example.com")
            // The index of "Shipment" is looked up in the adapter. first throws if no item
            // matches, which would fail the test.
            scenario.onActivity {
                val issues = scenario.view<Spinner>(R.id.issue_spinner)
                issues.setSelection((0 until issues.adapter.count).first { issues.adapter.getItem(it) == "Shipment" })
            }
            // settle lets the spinner's posted selection callback run before the next field is
            // typed.
            scenario.settle()
            scenario.type(R.id.question_input, "My duck has not arrived yet.")
            scenario.click(R.id.send_button)
            scenario.awaitDestination(R.id.supportSentDialogFragment)

            // single asserts that exactly one message reached the backend.
            val message = messages().single()
            assertEquals(account().id, message.accountId)
            // The version is sent as a string and compared as one.
            assertEquals(
                listOf("Ann Lee", "ann.lee@example.com", "Shipment", "My duck has not arrived yet.", "1470200"),
                listOf(message.name, message.email, message.problem, message.body, message.version)
            )
            // The tech data must end with the SDK level, manufacturer and model that Build reports
            // under Robolectric.
            assertTrue(message.techData!!, message.techData!!.endsWith(
                "Android SDK version: ${Build.VERSION.SDK_INT}, deviceVendor: ${Build.MANUFACTURER}, deviceName: ${Build.MODEL}"))

            scenario.click(R.id.ok_button)
            scenario.awaitDestination(R.id.profileFragment)
        }
    }

    @Test
    fun anEmptyQuestionIsRefusedAndAMessageWithoutIssueTypeIsFiledAsOther() {
        ProfileSteps.launchToProfile().use { scenario ->
            scenario.click(R.id.support)
            scenario.awaitDestination(R.id.supportDialogFragment)
            // a guest without names is prefilled as "unknown player"; the e-mail is still missing
            ShadowToast.reset()
            scenario.click(R.id.send_button)
            // The name is already prefilled, so the missing e-mail is the first error.
            assertEquals(string(R.string.validation_email), scenario.fieldError(R.id.email_input))
            scenario.type(R.id.email_input, "ann.lee@example.com")
            scenario.click(R.id.send_button)
            assertEquals(string(R.string.validation_question), scenario.fieldError(R.id.question_input))
            assertEquals(string(R.string.validation_question), ShadowToast.getTextOfLatestToast())
            // A refused send must leave the button enabled again, so the player can retry.
            assertTrue("Send is enabled again", scenario.view<View>(R.id.send_button).isEnabled)
            // Neither refused attempt stored a message.
            assertTrue(messages().isEmpty())

            scenario.type(R.id.question_input, "How do I play?")
            scenario.click(R.id.send_button)
            scenario.awaitDestination(R.id.supportSentDialogFragment)
            val message = messages().single()
            // With no issue type picked, the stored problem is "Other"; the name is the guest
            // prefill.
            assertEquals(listOf("unknown player", "Other", "How do I play?"), listOf(message.name, message.problem, message.body))
        }
    }
}
