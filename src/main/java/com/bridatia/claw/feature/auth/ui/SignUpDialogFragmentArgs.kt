/*
 * Holds the sign-up dialog's navigation argument, an optional email, and converts it to and from a
 * Bundle under the key "email".
 */
package com.bridatia.claw.feature.auth.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignUpDialogFragmentArgs(
    val email: String? = null,
) : NavArgs {

    @Suppress("CyclomaticComplexMethod")
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null email is still written, as a null entry under the key.
        result.putString("email", email)
        return result
    }

    companion object {

        @JvmStatic
        @Suppress("ClassMethodNameMatchesFieldName")
        fun fromBundle(bundle: Bundle): SignUpDialogFragmentArgs {
            bundle.classLoader = SignUpDialogFragmentArgs::class.java.classLoader
            // A missing key and a stored null both give a null email.
            val email = if (bundle.containsKey("email")) {
                bundle.getString("email")
            } else {
                null
            }
            return SignUpDialogFragmentArgs(
                email = email,
            )
        }
    }
}
