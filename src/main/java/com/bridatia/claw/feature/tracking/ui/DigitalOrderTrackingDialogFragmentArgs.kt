/*
 * Wraps the required status_is_sent flag passed to DigitalOrderTrackingDialogFragment and converts
 * it to and from the fragment's argument Bundle.
 */
package com.bridatia.claw.feature.tracking.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class DigitalOrderTrackingDialogFragmentArgs(
    val statusIsSent: Boolean
) : NavArgs {
    /**
     * Writes the key that fromBundle requires, so a bundle built here never hits the
     * missing-argument error.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("status_is_sent", this.statusIsSent)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DigitalOrderTrackingDialogFragmentArgs {
            // Uses the app's class loader for the bundle before its keys are read.
            bundle.classLoader = DigitalOrderTrackingDialogFragmentArgs::class.java.classLoader
            val __statusIsSent : Boolean
            // Required: a missing key throws rather than defaulting to false.
            if (bundle.containsKey("status_is_sent")) {
                __statusIsSent = bundle.getBoolean("status_is_sent")
            } else {
                throw IllegalArgumentException("Required argument \"status_is_sent\" is missing and does not have an android:defaultValue")
            }
            return DigitalOrderTrackingDialogFragmentArgs(__statusIsSent)
        }
    }
}
