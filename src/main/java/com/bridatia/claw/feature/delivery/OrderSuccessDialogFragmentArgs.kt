/*
 * Carries the success dialog's single boolean argument into and out of a Bundle under the key
 * "newbie_win_flow".
 */
package com.bridatia.claw.feature.delivery

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrderSuccessDialogFragmentArgs(
    val newbieWinFlow: Boolean,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().also {
        it.putBoolean("newbie_win_flow", newbieWinFlow)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderSuccessDialogFragmentArgs {
            // Sets this class's class loader on the bundle before any values are read from it.
            bundle.classLoader = OrderSuccessDialogFragmentArgs::class.java.classLoader
            // A missing key throws instead of defaulting. getBoolean alone would quietly return
            // false, which would pick the goodies exit.
            val newbieWinFlow: Boolean = if (!bundle.containsKey("newbie_win_flow")) {
                throw IllegalArgumentException(
                    "Required argument \"newbie_win_flow\" is missing " +
                            "and does not have an android:defaultValue"
                )
            } else {
                bundle.getBoolean("newbie_win_flow")
            }
            return OrderSuccessDialogFragmentArgs(newbieWinFlow)
        }
    }
}
