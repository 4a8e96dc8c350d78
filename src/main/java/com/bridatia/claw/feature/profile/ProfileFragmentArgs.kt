/*
 * Holds the profile screen's openReferral navigation argument and converts it to and from a Bundle
 * under the key "open_referral". fromBundle reads the key only when it is present, so a bundle
 * without it yields false, the same default as the constructor.
 */
package com.bridatia.claw.feature.profile

import android.os.Bundle

import androidx.navigation.NavArgs

data class ProfileFragmentArgs(
    val openReferral: Boolean = false
) : NavArgs {
    @Suppress("CanBeVal", "LocalVariableName")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putBoolean("open_referral", this.openReferral)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(ProfileFragmentArgs::class.java.classLoader)
            val __open_referral : Boolean
            if (bundle.containsKey("open_referral")) {
                __open_referral = bundle.getBoolean("open_referral")
            } else {
                __open_referral = false
            }
            return ProfileFragmentArgs(__open_referral)
        }
    }
}
