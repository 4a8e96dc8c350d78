/*
 * Builds the navigation action from the password-change dialog to sign-in, carrying the email as a
 * bundle argument under the key "email".
 */
package com.bridatia.claw.feature.auth.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bridatia.claw.R

class ChangePwdDialogFragmentDirections private constructor() {
  private data class ActionChangePwdToSignInDialog(
    val email: String? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_change_pwd_to_sign_in_dialog

    public override fun getArguments(): Bundle {
            val result = Bundle()
            // A null email is stored as a null string entry rather than left out.
            result.putString("email", this.email)
            return result
        }
  }

  public companion object {
    public fun actionChangePwdToSignInDialog(email: String? = null): NavDirections =
        ActionChangePwdToSignInDialog(email)
  }
}
