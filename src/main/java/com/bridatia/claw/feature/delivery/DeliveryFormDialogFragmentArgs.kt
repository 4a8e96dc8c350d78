/*
 * Converts the delivery form dialog's two navigation arguments, a prize id and a newbie-win flag,
 * between this typed object and a Bundle. toBundle writes them under "prize_id" and
 * "newbie_win_flow", and fromBundle reads the same keys back. fromBundle throws
 * IllegalArgumentException if either key is missing or the prize id is null.
 */
package com.bridatia.claw.feature.delivery

import android.os.Bundle
import androidx.navigation.NavArgs

 data class DeliveryFormDialogFragmentArgs(
    val prizeId: String,
    val newbieWinFlow: Boolean
 ) : NavArgs {
    @Suppress("CanBeVal")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("prize_id", this.prizeId)
        __result.putBoolean("newbie_win_flow", this.newbieWinFlow)
        return __result
    }

    companion object {
        @Suppress("CanBeVal", "LocalVariableName")
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryFormDialogFragmentArgs {
            bundle.setClassLoader(DeliveryFormDialogFragmentArgs::class.java.classLoader)
            val __prizeId: String?
            if (bundle.containsKey("prize_id")) {
                __prizeId = bundle.getString("prize_id")
                if (__prizeId == null) {
                    throw IllegalArgumentException("Argument \"prize_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"prize_id\" is missing and does not have an android:defaultValue")
            }
            // getBoolean is only reached after containsKey succeeds, so a bundle without the flag
            // throws instead of quietly yielding false.
            val __newbieWinFlow: Boolean
            if (bundle.containsKey("newbie_win_flow")) {
                __newbieWinFlow = bundle.getBoolean("newbie_win_flow")
            } else {
                throw IllegalArgumentException("Required argument \"newbie_win_flow\" is missing and does not have an android:defaultValue")
            }
            return DeliveryFormDialogFragmentArgs(__prizeId, __newbieWinFlow)
        }
    }
}
