/*
 * Hands the given SKU to PurchaseRepository.saveLastPurchaseSku, adding no checks and returning
 * nothing.
 */
package com.bridatia.claw.usecase.purchase

import com.bridatia.claw.feature.coins.PurchaseRepository

class SavePurchaseSkuUseCase(
    private val purchaseRepository: PurchaseRepository
) {
    operator fun invoke(sku: String) {
        purchaseRepository.saveLastPurchaseSku(sku)
    }
}
