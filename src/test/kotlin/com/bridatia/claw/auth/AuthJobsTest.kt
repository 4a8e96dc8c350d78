package com.bridatia.claw.auth

import android.app.AlertDialog
import android.widget.EditText
import android.widget.TextView
import com.bridatia.claw.AppTest
import com.bridatia.claw.R
import com.bridatia.claw.auth.AuthSteps.PASSWORD
import com.bridatia.claw.auth.AuthSteps.awaitDestination
import com.bridatia.claw.auth.AuthSteps.click
import com.bridatia.claw.auth.AuthSteps.openSignInFromRooms
import com.bridatia.claw.auth.AuthSteps.signUp
import com.bridatia.claw.auth.AuthSteps.type
import com.bridatia.claw.auth.AuthSteps.view
import com.bridatia.claw.currentDestinationId
import com.bridatia.claw.currentScreen
import com.bridatia.claw.get
import com.bridatia.claw.idleUntil
import com.bridatia.standin.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog

/** The account jobs, each driven through the app's dialogs against the stand-in backend. */
class AuthJobsTest : AppTest() {

    /**
     * Read through a getter so each use sees the current StandInBackend.state.
     */
    private val state get() = StandInBackend.state

    @Test
    fun signInWithEmailAndPasswordStoresTheAccountsToken() {
        val account = AuthSteps.confirmedAccount("player@example.com")
        AuthSteps.launchToRooms().use { app ->
            val guestToken = AuthSteps.local().token
            app.openSignInFromRooms()
            app.type(R.id.email_input, "player@example.com")
            app.type(R.id.pwd_input, PASSWORD)
            app.click(R.id.sign_in_button)

            // A successful sign-in closes the dialog and returns to the rooms list.
            idleUntil(message = "back on the rooms list") { app.get { it.currentDestinationId() == R.id.roomsListFragment } }
            val token = AuthSteps.local().token
            assertNotEquals(guestToken, token)
            assertSame(account, state.accountForToken(token))
            assertTrue(AuthSteps.local().userAuthed)
            // The stored profile is refreshed, so it shows the signed-in account's wallet.
            assertEquals(account.wallet, AuthSteps.local().getProfilePref().get().wallet)
        }
    }

    @Test
    fun signInFilledInOneGoKeepsBothFields() {
        val account = AuthSteps.confirmedAccount("player@example.com")
        AuthSteps.launchToRooms().use { app ->
            app.openSignInFromRooms()
            // as an autofill service does: both fields in the same frame
            app.onActivity { a ->
                val form = a.currentScreen()!!.requireView()
                // Both texts are set in one onActivity call with no idle between them. Signing in
                // as the account then proves that neither field lost its value.
                form.findViewById<EditText>(R.id.email_input).setText("player@example.com")
                form.findViewById<EditText>(R.id.pwd_input).setText(PASSWORD)
            }
            app.click(R.id.sign_in_button)

            idleUntil(message = "signed in") { state.accountForToken(AuthSteps.local().token) === account }
        }
    }

    @Test
    fun signUpThenConfirmTheEmailAndSeeTheRegistrationBonus() {
        AuthSteps.launchToRooms().use { app ->
            val guest = state.accountForToken(AuthSteps.local().token)!!
            // Kept so the bonus can be measured as a difference.
            val walletBefore = guest.wallet
            app.openSignInFromRooms()
            app.signUp("new.player@example.com")

            app.awaitDestination(R.id.confirmEmailDialogFragment)
            // Sign-up turns the guest's own account into the e-mail account, which stays
            // unconfirmed until the code is entered.
            assertEquals("new.player@example.com", guest.login)
            assertFalse(guest.emailConfirmed)
            app.type(R.id.code_input, state.lastCodeFor("new.player@example.com")!!)
            app.click(R.id.confirm_button)

            app.awaitDestination(R.id.registrationBonusDialogFragment)
            // The bonus dialog names the confirmed e-mail.
            assertEquals("new.player@example.com", app.view<TextView>(R.id.success_text).text.toString())
            assertTrue(guest.emailConfirmed)
            // Example: a wallet of 100 and a bonus of 50 must give 150.
            assertEquals(walletBefore + state.emailRegistrationBonus, guest.wallet)
            assertTrue(AuthSteps.local().userAuthed)
            // The device's stored profile already holds the new balance.
            assertEquals(guest.wallet, AuthSteps.local().getProfilePref().get().wallet)
            app.click(R.id.close_button)
            // Waits until navigation leaves the bonus dialog.
            idleUntil(message = "the bonus dialog closed") {
                app.get { it.currentDestinationId() != R.id.registrationBonusDialogFragment }
            }
        }
    }

    @Test
    fun closingTheRegistrationBonusReturnsToWhereSignInWasOpened() {
        AuthSteps.launchToRooms().use { app ->
            app.openSignInFromRooms()
            app.signUp("new.player@example.com")
            app.awaitDestination(R.id.confirmEmailDialogFragment)
            app.type(R.id.code_input, state.lastCodeFor("new.player@example.com")!!)
            app.click(R.id.confirm_button)
            app.awaitDestination(R.id.registrationBonusDialogFragment)

            // the finished sign-in, sign-up and confirmation dialogs are gone with the bonus
            app.click(R.id.close_button)
            app.awaitDestination(R.id.roomsListFragment)
        }
    }

    @Test
    fun forgotPasswordSendsACodeAndChangePasswordLetsTheUserSignInWithTheNewOne() {
        val account = AuthSteps.confirmedAccount("forgetful@example.com")
        AuthSteps.launchToRooms().use { app ->
            app.openSignInFromRooms()
            app.type(R.id.email_input, "forgetful@example.com")
            app.click(R.id.forgot_password_button)
            app.awaitDestination(R.id.forgotPwdDialogFragment)
            // The forgot-password dialog is prefilled with the e-mail typed into sign-in.
            assertEquals("forgetful@example.com", app.view<TextView>(R.id.email_input).text.toString())
            app.click(R.id.send_button)

            app.awaitDestination(R.id.changePwdDialogFragment)
            val code = state.lastCodeFor("forgetful@example.com")!!
            // The e-mail carries on to the change-password dialog too.
            assertEquals("forgetful@example.com", app.view<TextView>(R.id.email_input).text.toString())
            app.type(R.id.pwd_input, "brand-new-pass")
            app.type(R.id.pwd_confirm_input, "brand-new-pass")
            app.type(R.id.code_input, code)
            app.click(R.id.save_button)

            idleUntil(message = "the password-changed alert") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            assertEquals("brand-new-pass", account.password)
            // The alert's positive button leads back to the sign-in dialog.
            app.onActivity { ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick() }
            app.awaitDestination(R.id.signInDialogFragment)
            // The e-mail is filled in after the dialog opens, so the test waits for it instead of
            // reading it at once.
            idleUntil(message = "the e-mail carried to sign-in") {
                app.view<TextView>(R.id.email_input).text.toString() == "forgetful@example.com"
            }
            app.type(R.id.pwd_input, "brand-new-pass")
            app.click(R.id.sign_in_button)
            // Signing in with the new password reaches the same account.
            idleUntil(message = "signed in") { AuthSteps.local().userAuthed }
            assertSame(account, state.accountForToken(AuthSteps.local().token))
        }
    }
}
