/*
 * Builds the navigation actions that leave the win dialog, each obtained through a companion
 * factory because the class itself cannot be instantiated. The support and confirm actions carry
 * only an action id, while the goodies action also passes one boolean flag.
 */
package com.bridatia.claw.feature.win.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bridatia.claw.R

@Suppress("unused")
class WinDialogFragmentDirections private constructor() {
    private data class ActionWinToGoodiesDialog(
        val newbiePrizeClaimFlow: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_win_to_goodies_dialog

        override fun getArguments(): Bundle {
                val result = Bundle()
                // The flag is always put into the Bundle, so the destination receives an explicit
                // false when the default is used.
                result.putBoolean("newbie_prize_claim_flow", this.newbiePrizeClaimFlow)
                return result
            }
    }

    companion object {
        fun actionWinToSupportDialog(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_win_to_support_dialog)
        }

        fun actionWinToGoodiesDialog(newbiePrizeClaimFlow: Boolean = false): NavDirections {
            return ActionWinToGoodiesDialog(
                newbiePrizeClaimFlow
            )
        }

        fun actionWinToConfirm(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_win_to_confirm)
        }
    }
}
