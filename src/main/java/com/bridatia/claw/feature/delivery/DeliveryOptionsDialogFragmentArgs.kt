/*
 * Moves the delivery options dialog's arguments, a prize id and a newbie-win flag, into and out of
 * a Bundle using the keys "prize_id" and "newbie_win_flow". Both arguments are required when
 * reading: a missing key or a null prize id makes fromBundle throw IllegalArgumentException
 * instead of falling back to a default.
 */
package com.bridatia.claw.feature.delivery

import android.os.Bundle
import androidx.navigation.NavArgs

 data class DeliveryOptionsDialogFragmentArgs(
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
        fun fromBundle(bundle: Bundle): DeliveryOptionsDialogFragmentArgs {
            bundle.setClassLoader(DeliveryOptionsDialogFragmentArgs::class.java.classLoader)
            val __prizeId: String?
            if (bundle.containsKey("prize_id")) {
                __prizeId = bundle.getString("prize_id")
                if (__prizeId == null) {
                    throw IllegalArgumentException("Argument \"prize_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"prize_id\" is missing and does not have an android:defaultValue")
            }
            // The flag is read only when its key is present, because getBoolean alone would return
            // false for a missing key.
            val __newbieWinFlow: Boolean
            if (bundle.containsKey("newbie_win_flow")) {
                __newbieWinFlow = bundle.getBoolean("newbie_win_flow")
            } else {
                throw IllegalArgumentException("Required argument \"newbie_win_flow\" is missing and does not have an android:defaultValue")
            }
            return DeliveryOptionsDialogFragmentArgs(__prizeId, __newbieWinFlow)
        }
    }
}
