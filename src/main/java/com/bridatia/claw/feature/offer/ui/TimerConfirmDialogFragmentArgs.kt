/*
 * Holds the offer start time passed to the timer dialog and converts it to and from a Bundle under
 * the key offer_ts. This is the same key the special-offer directions write.
 */
package com.bridatia.claw.feature.offer.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class TimerConfirmDialogFragmentArgs(
  val offerTs: Long
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("offer_ts", this.offerTs)
    return result
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TimerConfirmDialogFragmentArgs {
      bundle.setClassLoader(TimerConfirmDialogFragmentArgs::class.java.classLoader)
      val __offerTs : Long
      // The key has no default, so a Bundle without it throws instead of giving a zero timestamp.
      if (bundle.containsKey("offer_ts")) {
        __offerTs = bundle.getLong("offer_ts")
      } else {
        throw IllegalArgumentException("Required argument \"offer_ts\" is missing and does not have an android:defaultValue")
      }
      return TimerConfirmDialogFragmentArgs(__offerTs)
    }
  }
}
