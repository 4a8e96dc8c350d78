/*
 * Carries the profile screen's one navigation argument, converting it to and from a Bundle under
 * the key "open_referral", with a default of false.
 */
package com.bridatia.claw.feature.profile.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProfileFragmentArgs(
    val openReferral: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("open_referral", this.openReferral)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileFragmentArgs {
            bundle.classLoader = ProfileFragmentArgs::class.java.classLoader
            val __open_referral : Boolean
            // A missing key gives false, the same as the constructor default, so navigating
            // without the argument does not open the referral dialog.
            if (bundle.containsKey("open_referral")) {
                __open_referral = bundle.getBoolean("open_referral")
            } else {
                __open_referral = false
            }
            return ProfileFragmentArgs(__open_referral)
        }
    }
}
