package com.bridatia.claw.auth

import android.view.View
import com.bridatia.claw.AppTest
import com.bridatia.claw.R
import com.bridatia.claw.auth.AuthSteps.PASSWORD
import com.bridatia.claw.auth.AuthSteps.awaitDestination
import com.bridatia.claw.auth.AuthSteps.awaitRequestError
import com.bridatia.claw.auth.AuthSteps.click
import com.bridatia.claw.auth.AuthSteps.fieldError
import com.bridatia.claw.auth.AuthSteps.openSignInFromRooms
import com.bridatia.claw.auth.AuthSteps.string
import com.bridatia.claw.auth.AuthSteps.signUp
import com.bridatia.claw.auth.AuthSteps.type
import com.bridatia.claw.auth.AuthSteps.view
import com.bridatia.claw.currentDestinationId
import com.bridatia.claw.get
import com.bridatia.claw.idleUntil
import com.bridatia.standin.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** What the account dialogs refuse, on the device or from the server, and the sign-in branch for an unconfirmed e-mail. */
class AuthErrorsTest : AppTest() {

    private val state get() = StandInBackend.state

    @Test
    fun signInRefusesAnEmptyOrMalformedEmailOnTheDevice() {
        AuthSteps.launchToRooms().use { app ->
            val guestToken = AuthSteps.local().token
            app.openSignInFromRooms()
            // With both fields empty the click must stop on the device. The same empty-field text
            // goes to a toast and to the e-mail field.
            app.click(R.id.sign_in_button)
            val empty = app.string(R.string.validation_empty_field)
            assertEquals(empty, ShadowToast.getTextOfLatestToast())
            assertEquals(empty, app.fieldError(R.id.email_input))
            // The progress overlay never appeared, so no request was started.
            assertFalse(app.get { app.view<View>(R.id.progress_layout).isShown })

            // the binding's emailValidator marks a malformed address while it is typed, and clears it when it is whole
            val malformed = app.string(R.string.validation_email)
            app.type(R.id.email_input, "player@example")
            assertEquals(malformed, app.fieldError(R.id.email_input))
            app.type(R.id.pwd_input, PASSWORD)
            app.click(R.id.sign_in_button)
            // A filled-in password does not let a malformed e-mail through, and the click is
            // refused with the e-mail message.
            assertEquals(malformed, ShadowToast.getTextOfLatestToast())
            app.type(R.id.email_input, "player@example.com")
            assertNull(app.fieldError(R.id.email_input))

            assertEquals(R.id.signInDialogFragment, app.get { it.currentDestinationId() })
            // The dialog is still open and the guest's token and flag are untouched, so no sign-in
            // happened.
            assertEquals(guestToken, AuthSteps.local().token)
            assertFalse(AuthSteps.local().userAuthed)
        }
    }

    @Test
    fun signInWithAWrongPasswordShowsTheRefusalAndKeepsTheGuest() {
        AuthSteps.confirmedAccount("player@example.com")
        AuthSteps.launchToRooms().use { app ->
            val guestToken = AuthSteps.local().token
            app.openSignInFromRooms()
            app.type(R.id.email_input, "player@example.com")
            app.type(R.id.pwd_input, "not-the-password")
            app.click(R.id.sign_in_button)

            // The fields are valid here, so the refusal text comes back from the request and is
            // matched word for word. The device stays the same guest.
            assertEquals("wrong login or password", app.awaitRequestError())
            assertEquals(R.id.signInDialogFragment, app.get { it.currentDestinationId() })
            assertEquals(guestToken, AuthSteps.local().token)
            assertFalse(AuthSteps.local().userAuthed)
        }
    }

    @Test
    fun signInWithAnUnconfirmedEmailSendsACodeAndOpensConfirmEmail() {
        // A confirmed account is turned back into an unconfirmed one that has not yet been
        // rewarded, so confirming it should lead to the bonus dialog.
        val account = AuthSteps.confirmedAccount("late@example.com").apply { emailConfirmed = false; isEmailRewarded = false }
        AuthSteps.launchToRooms().use { app ->
            val guestToken = AuthSteps.local().token
            app.openSignInFromRooms()
            app.type(R.id.email_input, "late@example.com")
            app.type(R.id.pwd_input, PASSWORD)
            app.click(R.id.sign_in_button)

            app.awaitDestination(R.id.confirmEmailDialogFragment)
            app.type(R.id.code_input, state.lastCodeFor("late@example.com")!!)
            app.click(R.id.confirm_button)
            app.awaitDestination(R.id.registrationBonusDialogFragment)
            assertTrue(account.emailConfirmed)
            assertSame(account, state.accountForToken(guestToken))
            assertTrue(AuthSteps.local().userAuthed)
        }
    }

    @Test
    fun signUpRefusesMismatchedPasswords() {
        AuthSteps.launchToRooms().use { app ->
            val guest = state.accountForToken(AuthSteps.local().token)!!
            app.openSignInFromRooms()
            // Only the confirmation is mistyped, so the refusal can come only from the
            // password-match check.
            app.signUp("new.player@example.com", passwordConfirm = "$PASSWORD-typo")

            val mismatch = app.string(R.string.validation_pwd_confirm)
            assertEquals(mismatch, ShadowToast.getTextOfLatestToast())
            assertEquals(mismatch, app.fieldError(R.id.pwd_confirm_input))
            assertEquals(R.id.signUpDialogFragment, app.get { it.currentDestinationId() })
            // The guest got no login and no code was issued, so nothing was registered.
            assertNull(guest.login)
            assertNull(state.lastCodeFor("new.player@example.com"))
        }
    }

    @Test
    fun confirmEmailRefusesAnEmptyOrWrongCodeAndResendGivesANewOne() {
        AuthSteps.launchToRooms().use { app ->
            val guest = state.accountForToken(AuthSteps.local().token)!!
            app.openSignInFromRooms()
            app.signUp("new.player@example.com")
            app.awaitDestination(R.id.confirmEmailDialogFragment)

            // Confirming with an empty code field is refused on the device.
            app.click(R.id.confirm_button)
            val noCode = app.string(R.string.validation_confirm_code)
            assertEquals(noCode, ShadowToast.getTextOfLatestToast())
            assertEquals(noCode, app.fieldError(R.id.code_input))

            val code = state.lastCodeFor("new.player@example.com")!!
            // Any code other than the issued one is wrong. Choosing by comparison keeps the test
            // from typing the real code by chance.
            app.type(R.id.code_input, if (code == "000000") "111111" else "000000")
            app.click(R.id.confirm_button)
            assertEquals("invalid confirmation code", app.awaitRequestError())
            assertEquals(R.id.confirmEmailDialogFragment, app.get { it.currentDestinationId() })
            assertFalse(guest.emailConfirmed)
            assertFalse(AuthSteps.local().userAuthed)

            app.click(R.id.resend_text)
            idleUntil(message = "a new code") { state.lastCodeFor("new.player@example.com").let { it != null && it != code } }
            app.type(R.id.code_input, state.lastCodeFor("new.player@example.com")!!)
            app.click(R.id.confirm_button)
            app.awaitDestination(R.id.registrationBonusDialogFragment)
            assertTrue(guest.emailConfirmed)
        }
    }

    @Test
    fun changePasswordRefusesAWrongCode() {
        val account = AuthSteps.confirmedAccount("forgetful@example.com")
        AuthSteps.launchToRooms().use { app ->
            app.openSignInFromRooms()
            app.type(R.id.email_input, "forgetful@example.com")
            app.click(R.id.forgot_password_button)
            app.awaitDestination(R.id.forgotPwdDialogFragment)
            app.click(R.id.send_button)
            app.awaitDestination(R.id.changePwdDialogFragment)

            val code = state.lastCodeFor("forgetful@example.com")!!
            app.type(R.id.pwd_input, "brand-new-pass")
            app.type(R.id.pwd_confirm_input, "brand-new-pass")
            app.type(R.id.code_input, if (code == "000000") "111111" else "000000")
            app.click(R.id.save_button)

            assertEquals("invalid confirmation code", app.awaitRequestError())
            // The stored password is still the original one, so the change was refused as a whole.
            assertEquals(PASSWORD, account.password)
            // No password-changed alert appeared, and a successful change shows one.
            assertNull(ShadowAlertDialog.getLatestAlertDialog())
            assertEquals(R.id.changePwdDialogFragment, app.get { it.currentDestinationId() })
        }
    }
}
