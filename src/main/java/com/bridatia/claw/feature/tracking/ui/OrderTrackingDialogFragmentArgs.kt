/*
 * Holds the tracking dialog's two navigation arguments and converts them to and from a Bundle
 * under the keys "fast_delivery" and "shopifyId". Both arguments are required, and fromBundle
 * throws when either key is absent.
 */
package com.bridatia.claw.feature.tracking.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrderTrackingDialogFragmentArgs(
    val fastDelivery: Boolean,
    val shopifyId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // These keys must match the ones fromBundle reads.
        result.putBoolean("fast_delivery", this.fastDelivery)
        result.putLong("shopifyId", this.shopifyId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderTrackingDialogFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any values are read.
            bundle.classLoader = OrderTrackingDialogFragmentArgs::class.java.classLoader
            val __fastDelivery : Boolean
            // The key check is needed because getBoolean returns false for a missing key, which
            // can't be told apart from a real false.
            if (bundle.containsKey("fast_delivery")) {
                __fastDelivery = bundle.getBoolean("fast_delivery")
            } else {
                throw IllegalArgumentException("Required argument \"fast_delivery\" is missing and does not have an android:defaultValue")
            }
            val __shopifyId : Long
            if (bundle.containsKey("shopifyId")) {
                // getLong would return 0 for a missing key, so absence is rejected explicitly.
                __shopifyId = bundle.getLong("shopifyId")
            } else {
                throw IllegalArgumentException("Required argument \"shopifyId\" is missing and does not have an android:defaultValue")
            }
            return OrderTrackingDialogFragmentArgs(__fastDelivery, __shopifyId)
        }
    }
}
