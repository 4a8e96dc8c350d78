/*
 * Collects the billing SKUs that are coin packs into a list of CoinPurchase items sorted by coin
 * amount. It also lets the shared purchase base class look up one of those items by SKU.
 */
package com.bridatia.claw.feature.coins

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.bridatia.claw.base.BasePurchaseViewModel
import com.bridatia.claw.billing.BillingManager
import com.bridatia.claw.usecase.purchase.SavePurchaseSkuUseCase
import com.bridatia.claw.usecase.purchase.VerifyPurchaseUseCase
import com.bridatia.claw.usecase.special_offer.GetSpecialOfferTsUseCase
import com.bridatia.claw.usecase.special_offer.SetSpecialOfferTsUseCase

class CoinsPurchaseViewModel(
    billingManager: BillingManager,
    verifyPurchaseUseCase: VerifyPurchaseUseCase,
    savePurchaseSkuUseCase: SavePurchaseSkuUseCase,
    getSpecialOfferTsUseCase: GetSpecialOfferTsUseCase,
    setSpecialOfferTsUseCase: SetSpecialOfferTsUseCase
) : BasePurchaseViewModel(
    billingManager,
    verifyPurchaseUseCase,
    savePurchaseSkuUseCase,
    getSpecialOfferTsUseCase,
    setSpecialOfferTsUseCase
) {

    /**
     * Keeps only the entries whose SKU key is in coinPackSkus, wraps each details value in a
     * CoinPurchase and sorts them ascending by coinsWithBonusCoins, so a pack worth 100 comes
     * before one worth 550. As a Transformations.map result, the list is computed only while
     * something observes it.
     */
    val coinPurchases: LiveData<List<CoinPurchase>> = Transformations.map(skusWithSkuDetails) { skusWithSkuDetails ->
        skusWithSkuDetails
            .filterKeys { coinPackSkus.contains(it) }
            .map { CoinPurchase(it.value) }
            .sortedBy { it.coinsWithBonusCoins }
    }

    /**
     * Returns null if the list has no value yet, which happens when nothing has observed it, or if
     * no coin pack has that SKU.
     */
    override fun getPurchaseForSku(sku: String) = coinPurchases.value?.find { it.skuDetails.sku == sku }
}
