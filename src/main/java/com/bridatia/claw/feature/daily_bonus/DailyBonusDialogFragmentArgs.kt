/*
 * Holds the dialog's two integer arguments, bonus and chest, and converts them to and from a
 * Bundle under keys of the same names.
 */
package com.bridatia.claw.feature.daily_bonus

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs

data class DailyBonusDialogFragmentArgs(
    val bonus: Int,
    val chest: Int
) : NavArgs {
    fun toBundle() = bundleOf(
        "bonus" to bonus,
        "chest" to chest
    )

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DailyBonusDialogFragmentArgs {
            bundle.classLoader = DailyBonusDialogFragmentArgs::class.java.classLoader
            val __bonus : Int
            // Both keys are required: a missing key throws IllegalArgumentException instead of
            // falling back to 0, which getInt returns for an absent key.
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
