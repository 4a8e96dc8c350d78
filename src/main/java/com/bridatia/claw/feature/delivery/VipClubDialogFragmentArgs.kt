/*
 * Holds the VIP dialog's two required navigation arguments and converts them to and from a Bundle
 * under the keys prize_id and newbie_win_flow. fromBundle throws IllegalArgumentException if
 * either key is missing, or if prize_id is present but null.
 */
package com.bridatia.claw.feature.delivery

import android.os.Bundle
import androidx.navigation.NavArgs

data class VipClubDialogFragmentArgs(
    val prizeId: String,
    val newbieWinFlow: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("prize_id", this.prizeId)
        result.putBoolean("newbie_win_flow", this.newbieWinFlow)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VipClubDialogFragmentArgs {
            // Sets the class loader before any value is read, so the bundle unparcels with this
            // app's classes.
            bundle.classLoader = VipClubDialogFragmentArgs::class.java.classLoader
            val __prizeId : String?
            if (bundle.containsKey("prize_id")) {
                __prizeId = bundle.getString("prize_id")
                if (__prizeId == null) {
                    throw IllegalArgumentException("Argument \"prize_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"prize_id\" is missing and does not have an android:defaultValue")
            }
            val __newbieWinFlow : Boolean
            if (bundle.containsKey("newbie_win_flow")) {
                // A missing key would make getBoolean return false, so only the containsKey check
                // makes this argument required.
                __newbieWinFlow = bundle.getBoolean("newbie_win_flow")
            } else {
                throw IllegalArgumentException("Required argument \"newbie_win_flow\" is missing and does not have an android:defaultValue")
            }
            return VipClubDialogFragmentArgs(__prizeId, __newbieWinFlow)
        }
    }
}
