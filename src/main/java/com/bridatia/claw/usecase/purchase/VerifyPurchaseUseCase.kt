/*
 * Suspending use case that forwards purchase data to PurchaseRepository.verifyPurchase and returns
 * its Boolean result.
 */
package com.bridatia.claw.usecase.purchase

import com.bridatia.claw.feature.coins.PurchaseRepository

class VerifyPurchaseUseCase(
    private val purchaseRepository: PurchaseRepository
) {
    suspend operator fun invoke(sku: String, purchaseToken: String, prizeId: String?, prizePosition: Int?): Boolean {
        // Negative positions become null, so -1 is sent as null while 0 or 3 pass through as they
        // are.
        val safePrize = if (prizePosition != null && prizePosition < 0) null else prizePosition
        return purchaseRepository.verifyPurchase(sku, purchaseToken, prizeId, safePrize)
    }
}
