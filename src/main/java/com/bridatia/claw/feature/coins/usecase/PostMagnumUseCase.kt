/*
 * Forwards a purchase report to PurchaseRepository.postMagnum and adds the firebaseAppID read from
 * UserLocalDataSource, so callers supply only the purchase details.
 */
package com.bridatia.claw.feature.coins.usecase

import android.content.Context
import com.bridatia.claw.feature.coins.repo.PurchaseRepository
import com.bridatia.claw.feature.profile.repo.UserLocalDataSource

class PostMagnumUseCase(
    private val purchaseRepository: PurchaseRepository,
    private val userLocalDataSource: UserLocalDataSource
) {
    /**
     * sku, purchaseToken, usdPrice and transactionId are passed through unchanged, and nulls are
     * passed on as they are.
     */
    suspend operator fun invoke(
        context: Context,
        sku: String?,
        purchaseToken: String?,
        usdPrice: Float,
        transactionId: String?
    ) = purchaseRepository.postMagnum(context, sku, purchaseToken, usdPrice, transactionId, userLocalDataSource.firebaseAppID)
}
