/*
 * Carries the required email argument for ChangePwdDialogFragment and converts it to and from the
 * Bundle that navigation keeps as the fragment's arguments.
 */
package com.bridatia.claw.feature.auth.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChangePwdDialogFragmentArgs(
    val email: String
) : NavArgs {
    /**
     * Writes under the same "email" key that fromBundle reads, so a round trip keeps the value.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangePwdDialogFragmentArgs {
            // Points the bundle at the app's class loader, so any parcelable values in it can be
            // unmarshalled when it is read.
            bundle.classLoader = ChangePwdDialogFragmentArgs::class.java.classLoader
            val __email : String?
            // email is required and non-null: a missing key or a null value throws.
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            return ChangePwdDialogFragmentArgs(__email)
        }
    }
}
