/*
 * Stores the given SKU as the last purchase SKU through PurchaseRepository and returns nothing.
 */
package com.bridatia.claw.feature.coins.usecase

import com.bridatia.claw.feature.coins.repo.PurchaseRepository

class SavePurchaseSkuUseCase(private val purchaseRepository: PurchaseRepository) {
  operator fun invoke(sku: String) {
    purchaseRepository.saveLastPurchaseSku(sku)
  }
}
