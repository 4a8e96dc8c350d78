/*
 * Gives the timer dialog one navigation request with no arguments, built from the return action
 * ID.
 */
package com.bridatia.claw.feature.offer.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bridatia.claw.R

class TimerConfirmDialogFragmentDirections private constructor() {
  companion object {
    public fun actionReturn(): NavDirections = ActionOnlyNavDirections(R.id.action_return)
  }
}
