/*
 * Supplies the navigation action from this dialog to the rewarded dialog; the private constructor
 * leaves only the companion factory.
 */
package com.bridatia.claw.feature.email_reward

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.bridatia.claw.R

class EmailRewardDialogFragmentDirections private constructor() {
    companion object {
        /**
         * The action carries no arguments.
         */
        fun replaceWithEmailRewardedDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.replace_with_email_rewarded_dialog)
    }
}
