/*
 * Passes a purchase to PurchaseRepository.verifyPurchase, but turns a negative prizePosition into
 * null, so -1 is sent as null while 0 is kept.
 */
package com.bridatia.claw.feature.coins.usecase

import com.bridatia.claw.feature.coins.repo.PurchaseRepository

class VerifyPurchaseUseCase(private val purchaseRepository: PurchaseRepository) {
  suspend operator fun invoke(
      sku: String,
      purchaseToken: String,
      prizeId: String?,
      prizePosition: Int?
  ) = purchaseRepository.verifyPurchase(sku, purchaseToken, prizeId, prizePosition?.takeIf { it >= 0 })
}
