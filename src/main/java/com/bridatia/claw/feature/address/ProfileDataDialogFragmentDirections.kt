/*
 * Builds the navigation action that leads from the profile data dialog to the rewarded email
 * dialog, with no arguments.
 */
package com.bridatia.claw.feature.address

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bridatia.claw.R

class ProfileDataDialogFragmentDirections private constructor() {
  companion object {
    fun actionProfileDataToRewardedEmailDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_data_to_rewarded_email_dialog)
  }
}
