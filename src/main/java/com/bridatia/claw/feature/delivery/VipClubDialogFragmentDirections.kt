/*
 * Builds the navigation action that replaces the VIP dialog with the delivery dialog; the private
 * constructor leaves the companion factory as the only way to create it. The arguments bundle is
 * rebuilt on each access, using the same keys that VipClubDialogFragmentArgs reads.
 */
package com.bridatia.claw.feature.delivery

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bridatia.claw.R

class VipClubDialogFragmentDirections private constructor() {
  private data class ReplaceVipClubWithDeliveryDialog(
    public val prizeId: String,
    public val newbieWinFlow: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.replace_vip_club_with_delivery_dialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("prize_id", this.prizeId)
        result.putBoolean("newbie_win_flow", this.newbieWinFlow)
        return result
      }
  }

  companion object {
    public fun replaceVipClubWithDeliveryDialog(prizeId: String, newbieWinFlow: Boolean):
        NavDirections = ReplaceVipClubWithDeliveryDialog(prizeId, newbieWinFlow)
  }
}
