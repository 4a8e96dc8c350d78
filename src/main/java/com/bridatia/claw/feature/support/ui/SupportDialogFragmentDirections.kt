/*
 * Provides the single navigation action from the support dialog to the support-sent dialog. It
 * carries no arguments, and the class cannot be instantiated.
 */
package com.bridatia.claw.feature.support.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bridatia.claw.R

public class SupportDialogFragmentDirections private constructor() {
  public companion object {
    public fun actionReplaceWithSupportSentDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_replace_with_support_sent_dialog)
  }
}
