/*
 * Carries the prize id and newbie-flow flag for the delivery form and converts them to and from a
 * Bundle under the keys "prize_id" and "newbie_win_flow". fromBundle throws
 * IllegalArgumentException when either key is missing or the prize id is null, so no default is
 * ever filled in.
 */
package com.bridatia.claw.feature.delivery

import android.os.Bundle
import androidx.navigation.NavArgs

data class DigitalDeliveryFormDialogFragmentArgs(
    val prizeId: String,
    val newbieWinFlow: Boolean
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("prize_id", prizeId)
        putBoolean("newbie_win_flow", newbieWinFlow)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DigitalDeliveryFormDialogFragmentArgs {
            // The class loader is set before any value is read.
            bundle.classLoader = DigitalDeliveryFormDialogFragmentArgs::class.java.classLoader
            val prizeId: String = if (bundle.containsKey("prize_id")) {
                bundle.getString("prize_id") ?:
                throw IllegalArgumentException("Argument \"prize_id\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"prize_id\" is missing and does not have an android:defaultValue")
            }
            // containsKey is checked first because getBoolean alone would return false for an
            // absent key.
            val newbieWinFlow : Boolean = if (bundle.containsKey("newbie_win_flow")) {
                bundle.getBoolean("newbie_win_flow")
            } else {
                throw IllegalArgumentException("Required argument \"newbie_win_flow\" is missing and does not have an android:defaultValue")
            }
            return DigitalDeliveryFormDialogFragmentArgs(prizeId, newbieWinFlow)
        }
    }
}
