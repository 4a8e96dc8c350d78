/*
 * Builds the NavDirections from the delivery form to the order success dialog, exposing only a
 * factory that pairs the action id with a bundle holding newbieWinFlow.
 */
package com.bridatia.claw.feature.delivery

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bridatia.claw.R

class DigitalDeliveryFormDialogFragmentDirections private constructor() {
  private data class ActionDigitalDeliveryToOrderSuccessDialog(
    val newbieWinFlow: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_digital_delivery_to_order_success_dialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("newbie_win_flow", this.newbieWinFlow)
        return result
      }
  }

  companion object {
    fun actionDigitalDeliveryToOrderSuccessDialog(newbieWinFlow: Boolean):
        NavDirections = ActionDigitalDeliveryToOrderSuccessDialog(newbieWinFlow)
  }
}
