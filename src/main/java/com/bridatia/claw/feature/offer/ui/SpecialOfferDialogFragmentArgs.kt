/*
 * Converts the one required integer argument, offer_type, between a Bundle and a typed object in
 * both directions.
 */
package com.bridatia.claw.feature.offer.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class SpecialOfferDialogFragmentArgs(
  val offerType: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("offer_type", this.offerType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SpecialOfferDialogFragmentArgs {
      bundle.setClassLoader(SpecialOfferDialogFragmentArgs::class.java.classLoader)
      val __offerType : Int
      // Bundle.getInt returns 0 for a missing key, so without this check an absent argument would
      // pass silently as type 0.
      if (bundle.containsKey("offer_type")) {
        __offerType = bundle.getInt("offer_type")
      } else {
        throw IllegalArgumentException("Required argument \"offer_type\" is missing and does not have an android:defaultValue")
      }
      return SpecialOfferDialogFragmentArgs(__offerType)
    }
  }
}
