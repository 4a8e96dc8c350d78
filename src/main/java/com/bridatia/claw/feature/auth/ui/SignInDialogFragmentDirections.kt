/*
 * Builds the navigation actions from the sign-in dialog to the sign-up, forgot-password and
 * email-confirmation dialogs. Each action pairs its resource action id with a Bundle that carries
 * the email under the key "email". Only the companion factories can create these actions, because
 * the action classes and the outer constructor are private. The sign-up action accepts a null
 * email, while the other two require a non-null one.
 */
package com.bridatia.claw.feature.auth.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bridatia.claw.R

class SignInDialogFragmentDirections private constructor() {
  /**
   * As a data class, two actions holding the same email compare equal.
   */
  private data class ActionSignInToSignUpDialog(
    val email: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_sign_in_to_sign_up_dialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        return result
      }
  }

  private data class ActionSignInToForgotPwdDialog(
    val email: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_sign_in_to_forgot_pwd_dialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        return result
      }
  }

  private data class ActionSignInToConfirmEmailDialog(
    val email: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_sign_in_to_confirm_email_dialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        return result
      }
  }

  companion object {
    /**
     * The default of null lets callers omit the email; putString then stores null under the key.
     */
    fun actionSignInToSignUpDialog(email: String? = null): NavDirections =
        ActionSignInToSignUpDialog(email)

    fun actionSignInToForgotPwdDialog(email: String): NavDirections =
        ActionSignInToForgotPwdDialog(email)

    fun actionSignInToConfirmEmailDialog(email: String): NavDirections =
        ActionSignInToConfirmEmailDialog(email)
  }
}
