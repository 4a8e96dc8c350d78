/*
 * Builds the NavDirections for the three navigation actions out of the win dialog; only the
 * goodies action carries an argument, packed into a Bundle.
 */
package com.bridatia.claw.feature.win

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bridatia.claw.R

class WinDialogFragmentDirections private constructor() {
  private data class ActionWinToGoodiesDialog(
    val newbieWinFlow: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_win_to_goodies_dialog

    /**
     * Builds a new Bundle on every read and stores the flag under the key "newbie_win_flow", which
     * the destination has to read with the same key.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("newbie_win_flow", this.newbieWinFlow)
        return result
      }
  }

  companion object {
    public fun actionWinToSupportDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_win_to_support_dialog)

    public fun actionWinToGoodiesDialog(newbieWinFlow: Boolean): NavDirections =
        ActionWinToGoodiesDialog(newbieWinFlow)

    public fun actionWinToConfirm(): NavDirections = ActionOnlyNavDirections(R.id.action_win_to_confirm)
  }
}
