/*
 * Holds RoomsListFragment's optional open_goodies flag and converts it to and from the fragment's
 * argument Bundle.
 */
package com.bridatia.claw.feature.rooms.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class RoomsListFragmentArgs(
    val openGoodies: Boolean = false
) : NavArgs {
    /**
     * Always writes the flag, even when it is false, so fromBundle finds the key and does not
     * depend on the default.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("open_goodies", this.openGoodies)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RoomsListFragmentArgs {
            // Sets the app's class loader on the bundle before reading, as the other argument
            // classes do.
            bundle.classLoader = RoomsListFragmentArgs::class.java.classLoader
            // A missing key falls back to the default, false.
            val __openGoodies : Boolean
            if (bundle.containsKey("open_goodies")) {
                __openGoodies = bundle.getBoolean("open_goodies")
            } else {
                __openGoodies = false
            }
            return RoomsListFragmentArgs(__openGoodies)
        }
    }
}
