/*
 * Narrows the base purchase view model's SKU details to the single VIP club product. coinPurchases
 * keeps only the map entry whose key equals vipClubSku, wrapped as a CoinPurchase, and
 * getPurchaseForSku searches that list.
 */
package com.bridatia.claw.feature.delivery.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.bridatia.claw.base.BasePurchaseViewModel
import com.bridatia.claw.billing.BillingManager
import com.bridatia.claw.feature.coins.model.CoinPurchase
import com.bridatia.claw.feature.coins.usecase.PostMagnumUseCase
import com.bridatia.claw.feature.coins.usecase.SavePurchaseSkuUseCase
import com.bridatia.claw.feature.coins.usecase.VerifyPurchaseUseCase

class VipClubViewModel : BasePurchaseViewModel {
    /**
     * Returns null while coinPurchases has no value yet, or for any sku other than vipClubSku,
     * because the list holds at most that one entry.
     */
    override fun getPurchaseForSku(sku: String): CoinPurchase? {
        return coinPurchases.value?.firstOrNull { it.skuDetails.sku == sku }
    }

    private val vipClubSku: String
        get() = "400_coins"

    /**
     * Transformations.map only recomputes while this LiveData has an active observer. Without one,
     * getPurchaseForSku keeps seeing a stale or null value.
     */
    val coinPurchases: LiveData<List<CoinPurchase>> = Transformations.map(skusWithSkuDetails) { skuMap ->
        skuMap
            .filter { vipClubSku == it.key }
            .map { CoinPurchase(it.value) }
            .sortedBy { it.coinsWithBonusCoins }
    }

    constructor(
        billingManager: BillingManager,
        verifyPurchaseUseCase: VerifyPurchaseUseCase,
        savePurchaseSkuUseCase: SavePurchaseSkuUseCase,
        postMagnumUseCase: PostMagnumUseCase,
    ) : super(billingManager, verifyPurchaseUseCase, savePurchaseSkuUseCase, postMagnumUseCase)
}
