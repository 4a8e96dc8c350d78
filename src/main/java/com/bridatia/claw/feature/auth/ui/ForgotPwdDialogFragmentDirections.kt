/*
 * Builds the navigation request from the forgot-password dialog to the change-password dialog. The
 * request carries the email as a string under the "email" key, along with the action's id.
 */
package com.bridatia.claw.feature.auth.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bridatia.claw.R

class ForgotPwdDialogFragmentDirections private constructor() {
  companion object {
    fun actionForgotPwdToChangePwdDialog(email: String): NavDirections =
        ActionForgotPwdToChangePwdDialog(email)
  }

  private data class ActionForgotPwdToChangePwdDialog(
    public val email: String
  ) : NavDirections {
    override fun getActionId(): Int =
      R.id.action_forgot_pwd_to_change_pwd_dialog

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The destination reads its argument under this key.
        result.putString("email", this.email)
        return result
      }
  }
}
