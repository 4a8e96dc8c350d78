/*
 * Holds the two required integer navigation arguments, bonus and chest, and converts them to and
 * from a Bundle under the keys "bonus" and "chest". toBundle writes both keys, and fromBundle
 * throws IllegalArgumentException when either key is absent.
 */
package com.bridatia.claw.feature.daily_bonus.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class DailyBonusDialogFragmentArgs(
    val bonus: Int,
    val chest: Int
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("bonus", this.bonus)
        result.putInt("chest", this.chest)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DailyBonusDialogFragmentArgs {
            bundle.classLoader = DailyBonusDialogFragmentArgs::class.java.classLoader
            val __bonus : Int
            // The key check matters because getInt returns 0 for a missing key, which could not be
            // told apart from a real zero argument.
            if (bundle.containsKey("bonus")) {
                __bonus = bundle.getInt("bonus")
            } else {
                throw IllegalArgumentException("Required argument \"bonus\" is missing and does not have an android:defaultValue")
            }

            val __chest : Int
            if (bundle.containsKey("chest")) {
                __chest = bundle.getInt("chest")
            } else {
                throw IllegalArgumentException("Required argument \"chest\" is missing and does not have an android:defaultValue")
            }

            return DailyBonusDialogFragmentArgs(__bonus, __chest)
        }
    }
}
