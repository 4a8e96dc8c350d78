/*
 * Holds the dialog's single navigation argument and converts it to and from a Bundle under the
 * "fromProfile" key.
 */
package com.bridatia.claw.feature.email_reward

import android.os.Bundle

import androidx.navigation.NavArgs

data class EmailRewardDialogFragmentArgs(
    val fromProfile: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("fromProfile", this.fromProfile)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailRewardDialogFragmentArgs {
            bundle.setClassLoader(EmailRewardDialogFragmentArgs::class.java.classLoader)
            val __fromProfile : Boolean
            if (bundle.containsKey("fromProfile")) {
                __fromProfile = bundle.getBoolean("fromProfile")
            } else {
                // The argument has no default, so a bundle without the key fails here and is not
                // silently read as false.
                throw IllegalArgumentException("Required argument \"fromProfile\" is missing and does not have an android:defaultValue")
            }
            return EmailRewardDialogFragmentArgs(__fromProfile)
        }
    }
}
