/*
 * Verifies purchases with the remote user source and, on success, copies the returned wallet and
 * VIP flag into the local profile. It also stores and reads the last purchased sku locally.
 */
package com.bridatia.claw.feature.coins

import com.bridatia.claw.feature.profile.UserLocalDataSource
import com.bridatia.remote.api.Result
import com.bridatia.remote.api.user.response.PurchaseResponse
import com.bridatia.remote.datasource.user.UserRemoteDataSource

class PurchaseRepository(
  private val userLocalSource: UserLocalDataSource,
  private val userRemoteSource: UserRemoteDataSource
) {
  /**
   * Returns true for any SUCCESS status, even when the response has no data and the profile is
   * left unchanged.
   */
  suspend fun verifyPurchase(sku: String?, purchaseToken: String?, prizeId: String?, prizePosition: Int?): Boolean {
    val result = userRemoteSource.verifyPurchase(sku, purchaseToken, prizeId, prizePosition)
    if (result.status == Result.Status.SUCCESS) {
      updateProfile(result.data)
      return true
    } else
      return false
  }

  private fun updateProfile(purchaseResponse: PurchaseResponse?) {
    purchaseResponse ?: return
    with(purchaseResponse) { userLocalSource.updateProfile(wallet, isVip) }
  }

  /**
   * Delegates to local storage; the view model's sku lookup reads a value from there.
   */
  fun saveLastPurchaseSku(sku: String) = userLocalSource.setLastPurchaseSku(sku)

  fun getLastPurchaseSku(): String? = userLocalSource.getLastPurchaseSku()
}
