/*
 * Returns the last purchase SKU string exactly as PurchaseRepository.getLastPurchaseSku gives it.
 */
package com.bridatia.claw.usecase.purchase

import com.bridatia.claw.feature.coins.PurchaseRepository

class GetPurchaseSkuUseCase(
    private val purchaseRepository: PurchaseRepository
) {
    operator fun invoke(): String = purchaseRepository.getLastPurchaseSku()
}
