/*
 * Carries the dialog's single boolean argument, written to and read from a Bundle under the key
 * "event_type_first". fromBundle has no default for it and throws IllegalArgumentException when
 * the key is absent.
 */
package com.bridatia.claw.feature.special_offer

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments for [SpecialOfferConfirmDialogFragment]. */
data class SpecialOfferConfirmDialogFragmentArgs(val eventTypeFirst: Boolean) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        return Bundle().apply {
          putBoolean("event_type_first", this@SpecialOfferConfirmDialogFragmentArgs.eventTypeFirst)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpecialOfferConfirmDialogFragmentArgs {
            bundle.classLoader = SpecialOfferConfirmDialogFragmentArgs::class.java.classLoader
            val __eventTypeFirst : Boolean
            // getBoolean returns false for a missing key, so the explicit check is what tells an
            // absent argument apart from a real false.
            if (bundle.containsKey("event_type_first")) {
                __eventTypeFirst = bundle.getBoolean("event_type_first")
            } else {
                throw IllegalArgumentException("Required argument \"event_type_first\" is missing and does not have an android:defaultValue")
            }
            return SpecialOfferConfirmDialogFragmentArgs(__eventTypeFirst)
        }
    }
}
