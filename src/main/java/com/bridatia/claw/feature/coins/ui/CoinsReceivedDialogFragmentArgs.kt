/*
 * Holds the coins-received dialog's values and converts them to and from a Bundle under the keys
 * "coins" and "return_to_rooms", which are the same keys ActionReplaceWithCoinsPurchasedDialog
 * writes.
 */
package com.bridatia.claw.feature.coins.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class CoinsReceivedDialogFragmentArgs(
  val coins: Long,
  val returnToRooms: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("coins", this.coins)
    result.putBoolean("return_to_rooms", this.returnToRooms)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CoinsReceivedDialogFragmentArgs {
      bundle.classLoader = CoinsReceivedDialogFragmentArgs::class.java.classLoader
      val __coins : Long
      // A missing "coins" key throws here instead of reading it, because getLong alone would
      // quietly return 0.
      if (bundle.containsKey("coins")) {
        __coins = bundle.getLong("coins")
      } else {
        throw IllegalArgumentException("Required argument \"coins\" is missing and does not have an android:defaultValue")
      }
      val __returnToRooms : Boolean
      // If "return_to_rooms" is missing, the value falls back to false. A bundle holding only
      // coins=500 gives (500, false).
      if (bundle.containsKey("return_to_rooms")) {
        __returnToRooms = bundle.getBoolean("return_to_rooms")
      } else {
        __returnToRooms = false
      }
      return CoinsReceivedDialogFragmentArgs(__coins, __returnToRooms)
    }
  }
}
