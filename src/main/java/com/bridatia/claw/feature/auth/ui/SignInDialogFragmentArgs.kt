/*
 * Holds the optional email argument of the sign-in dialog and converts it to and from a Bundle
 * under the key "email".
 */
package com.bridatia.claw.feature.auth.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignInDialogFragmentArgs(
  val email: String? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("email", this.email)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SignInDialogFragmentArgs {
      bundle.classLoader = SignInDialogFragmentArgs::class.java.classLoader
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
      } else {
        __email = null
      }
      return SignInDialogFragmentArgs(__email)
    }
  }
}
