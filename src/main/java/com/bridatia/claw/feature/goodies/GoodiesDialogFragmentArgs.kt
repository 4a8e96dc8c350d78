/*
 * Holds the dialog's newbieWinFlow navigation argument and converts it to and from a Bundle under
 * the key newbie_win_flow.
 */
package com.bridatia.claw.feature.goodies

import android.os.Bundle
import androidx.navigation.NavArgs

data class GoodiesDialogFragmentArgs(
    val newbieWinFlow: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        // The key written here must match the one fromBundle reads.
        __result.putBoolean("newbie_win_flow", this.newbieWinFlow)
        return __result
    }

    companion object {
        @Suppress("CanBeVal")
        @JvmStatic
        fun fromBundle(bundle: Bundle): GoodiesDialogFragmentArgs {
            bundle.setClassLoader(GoodiesDialogFragmentArgs::class.java.classLoader)
            val __newbieWinFlow: Boolean
            // The argument has no default, so a Bundle without the key throws
            // IllegalArgumentException instead of giving false.
            if (bundle.containsKey("newbie_win_flow")) {
                __newbieWinFlow = bundle.getBoolean("newbie_win_flow")
            } else {
                throw IllegalArgumentException("Required argument \"newbie_win_flow\" is missing and does not have an android:defaultValue")
            }
            return GoodiesDialogFragmentArgs(__newbieWinFlow)
        }
    }
}
