/*
 * Reads back the last purchase SKU held by PurchaseRepository, and is called like a function.
 */
package com.bridatia.claw.feature.coins.usecase

import com.bridatia.claw.feature.coins.repo.PurchaseRepository

class GetPurchaseSkuUseCase(private val purchaseRepository: PurchaseRepository) {
    operator fun invoke() = purchaseRepository.getLastPurchaseSku()
}
