/*
 * Builds the navigation action from the sign-up dialog to the email confirmation dialog, carrying
 * a non-null email in a Bundle under the key "email". The private constructor leaves the companion
 * factory as the only entry point.
 */
package com.bridatia.claw.feature.auth.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bridatia.claw.R

@Suppress("ClassName")
class SignUpDialogFragmentDirections private constructor() {

    private data class ActionSignUpToConfirmEmailDialog(
        val email: String,
    ) : NavDirections {

        override fun getActionId(): Int = R.id.action_sign_up_to_confirm_email_dialog

        @Suppress("CyclomaticComplexMethod")
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("email", email)
                return result
            }
    }

    companion object {

        fun actionSignUpToConfirmEmailDialog(
            email: String,
        ): NavDirections = ActionSignUpToConfirmEmailDialog(email)
    }
}
