/*
 * Builds the navigation action from the confirm-email dialog to the success dialog, carrying the
 * email as an argument.
 */
package com.bridatia.claw.feature.auth.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bridatia.claw.R

class ConfirmEmailDialogFragmentDirections private constructor() {
  /**
   * getArguments builds a new Bundle on each call, storing the email under the "email" key.
   */
  private data class ActionConfirmEmailToSuccessDialog(
    val email: String,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_confirm_email_to_success_dialog

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        return result
      }
  }

  companion object {
    fun actionConfirmEmailToSuccessDialog(email: String): NavDirections =
        ActionConfirmEmailToSuccessDialog(email)
  }
}
