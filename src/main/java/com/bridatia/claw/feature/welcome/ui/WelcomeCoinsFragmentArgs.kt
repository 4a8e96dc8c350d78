/*
 * Carries the coin count for the welcome dialog to and from a Bundle under the key "coins".
 * toBundle writes the key that fromBundle requires, so the two round-trip.
 */
package com.bridatia.claw.feature.welcome.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class WelcomeCoinsFragmentArgs(
    val coins: Long
) : NavArgs
{
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("coins", this.coins)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WelcomeCoinsFragmentArgs {
            bundle.setClassLoader(WelcomeCoinsFragmentArgs::class.java.classLoader)
            val __coins : Long
            // Checked first because getLong returns 0 for a missing key, which would look like a
            // real zero.
            if (bundle.containsKey("coins")) {
                __coins = bundle.getLong("coins")
            } else {
                throw IllegalArgumentException("Required argument \"coins\" is missing and does not have an android:defaultValue")
            }
            return WelcomeCoinsFragmentArgs(__coins)
        }
    }
}
