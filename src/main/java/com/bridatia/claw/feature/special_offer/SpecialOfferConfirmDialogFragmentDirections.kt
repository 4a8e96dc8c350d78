/*
 * Supplies the dialog's only navigation action, an argument-free NavDirections for
 * R.id.action_return, which the yes button uses.
 */
package com.bridatia.claw.feature.special_offer

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bridatia.claw.R

/** actions */
class SpecialOfferConfirmDialogFragmentDirections private constructor() {
    companion object {
        fun actionReturn(): NavDirections =
                ActionOnlyNavDirections(R.id.action_return)
    }
}
