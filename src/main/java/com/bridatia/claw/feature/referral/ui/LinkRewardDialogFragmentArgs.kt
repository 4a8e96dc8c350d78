/*
 * Holds the refId navigation argument and converts it to and from a Bundle under the key "refId".
 * fromBundle rejects a bundle that lacks the key or holds null there, so a parsed instance always
 * has a non-null refId.
 */
package com.bridatia.claw.feature.referral.ui

import android.os.Bundle

import androidx.navigation.NavArgs

data class LinkRewardDialogFragmentArgs(
    val refId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("refId", this.refId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LinkRewardDialogFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = LinkRewardDialogFragmentArgs::class.java.classLoader
            val __refId : String?
            if (bundle.containsKey("refId")) {
                __refId = bundle.getString("refId")
                if (__refId == null) {
                    throw IllegalArgumentException("Argument \"refId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"refId\" is missing and does not have an android:defaultValue")
            }
            return LinkRewardDialogFragmentArgs(__refId)
        }
    }
}
