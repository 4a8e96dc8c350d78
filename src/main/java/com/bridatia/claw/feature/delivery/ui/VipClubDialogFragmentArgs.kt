/*
 * Converts the arguments of the VIP club dialog to and from an Android Bundle, one key per
 * property. The two optional flags fall back to false when their key is absent. Every other key
 * must be present, or reading fails with IllegalArgumentException. A Bundle made by toBundle
 * always holds all eight keys, so fromBundle can read it back.
 */
package com.bridatia.claw.feature.delivery.ui

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Only fromExpireTimer and newbiePrizeClaimFlow have defaults. imageUrl is the one property that
 * may be null.
 */
data class VipClubDialogFragmentArgs(
  val prizeId: String,
  val imageUrl: String?,
  val expireTime: Long,
  val fromExpireTimer: Boolean = false,
  val newbiePrizeClaimFlow: Boolean = false,
  val isDigitalPrize: Boolean,
  val exchangeValue: Long,
  val fastDelivery: Boolean
) : NavArgs {
  /**
   * The nullable imageUrl is written even when null, so its key still exists and fromBundle
   * accepts it.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("prize_id", this.prizeId)
    result.putString("image_url", this.imageUrl)
    result.putLong("expire_time", this.expireTime)
    result.putBoolean("from_expire_timer", this.fromExpireTimer)
    result.putBoolean("newbie_prize_claim_flow", this.newbiePrizeClaimFlow)
    result.putBoolean("is_digital_prize", this.isDigitalPrize)
    result.putLong("exchange_value", this.exchangeValue)
    result.putBoolean("fast_delivery", this.fastDelivery)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VipClubDialogFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read from it.
      bundle.classLoader = VipClubDialogFragmentArgs::class.java.classLoader
      val __prizeId : String?
      if (bundle.containsKey("prize_id")) {
        __prizeId = bundle.getString("prize_id")
        // A key that is present but holds null is rejected for prize_id, unlike image_url.
        if (__prizeId == null) {
          throw IllegalArgumentException("Argument \"prize_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"prize_id\" is missing and does not have an android:defaultValue")
      }
      val __imageUrl : String?
      if (bundle.containsKey("image_url")) {
        // A null value is accepted here, but a missing key is not.
        __imageUrl = bundle.getString("image_url")
      } else {
        throw IllegalArgumentException("Required argument \"image_url\" is missing and does not have an android:defaultValue")
      }
      val __expireTime : Long
      if (bundle.containsKey("expire_time")) {
        // Bundle.getLong returns 0L if the key holds a value of a different type, so a wrongly
        // typed entry is not rejected.
        __expireTime = bundle.getLong("expire_time")
      } else {
        throw IllegalArgumentException("Required argument \"expire_time\" is missing and does not have an android:defaultValue")
      }
      val __fromExpireTimer : Boolean
      if (bundle.containsKey("from_expire_timer")) {
        __fromExpireTimer = bundle.getBoolean("from_expire_timer")
      } else {
        // This mirrors the constructor default, so an absent flag reads as false.
        __fromExpireTimer = false
      }
      val __newbiePrizeClaimFlow : Boolean
      if (bundle.containsKey("newbie_prize_claim_flow")) {
        __newbiePrizeClaimFlow = bundle.getBoolean("newbie_prize_claim_flow")
      } else {
        __newbiePrizeClaimFlow = false
      }
      val __isDigitalPrize : Boolean
      if (bundle.containsKey("is_digital_prize")) {
        __isDigitalPrize = bundle.getBoolean("is_digital_prize")
      } else {
        throw IllegalArgumentException("Required argument \"is_digital_prize\" is missing and does not have an android:defaultValue")
      }
      val __exchangeValue : Long
      if (bundle.containsKey("exchange_value")) {
        __exchangeValue = bundle.getLong("exchange_value")
      } else {
        throw IllegalArgumentException("Required argument \"exchange_value\" is missing and does not have an android:defaultValue")
      }
      val __fastDelivery : Boolean
      if (bundle.containsKey("fast_delivery")) {
        __fastDelivery = bundle.getBoolean("fast_delivery")
      } else {
        throw IllegalArgumentException("Required argument \"fast_delivery\" is missing and does not have an android:defaultValue")
      }
      // Arguments are passed in the constructor's parameter order.
      return VipClubDialogFragmentArgs(__prizeId, __imageUrl, __expireTime, __fromExpireTimer,
          __newbiePrizeClaimFlow, __isDigitalPrize, __exchangeValue, __fastDelivery)
    }
  }
}
