/*
 * Runs the special offer screen on top of the shared purchase logic. It narrows the billing SKU
 * map to promo packs, publishes a timestamp read from a use case on demand, and forwards the
 * offer-used call. Lookup of a purchase by SKU reads the current value of the filtered list.
 */
package com.bridatia.claw.feature.special_offer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.bridatia.claw.base.BasePurchaseViewModel
import com.bridatia.claw.billing.BillingManager
import com.bridatia.claw.feature.coins.CoinPurchase
import com.bridatia.claw.usecase.purchase.SavePurchaseSkuUseCase
import com.bridatia.claw.usecase.purchase.VerifyPurchaseUseCase
import com.bridatia.claw.usecase.special_offer.GetSpecialOfferTsUseCase
import com.bridatia.claw.usecase.special_offer.SetSpecialOfferTsUseCase
import com.bridatia.claw.usecase.special_offer.SetSpecialOfferUsedUseCase

class SpecialOfferViewModel(
    billingManager: BillingManager,
    verifyPurchaseUseCase: VerifyPurchaseUseCase,
    savePurchaseSkuUseCase: SavePurchaseSkuUseCase,
    getSpecialOfferTsUseCase: GetSpecialOfferTsUseCase,
    setSpecialOfferTsUseCase: SetSpecialOfferTsUseCase,
    private val setSpecialOfferUsedUseCase: SetSpecialOfferUsedUseCase
) : BasePurchaseViewModel(
    billingManager,
    verifyPurchaseUseCase,
    savePurchaseSkuUseCase,
    getSpecialOfferTsUseCase,
    setSpecialOfferTsUseCase
) {

    private val _timestamp = MutableLiveData<Long>()
    /**
     * Returns null until coinPurchases has produced a value, which Transformations.map only does
     * while the list is observed, and also when no promo pack matches the SKU.
     */
    override fun getPurchaseForSku(sku: String) = coinPurchases.value?.find { it.skuDetails.sku == sku }

    // Promo pack purchases only, ordered by total coins including bonus
    val coinPurchases: LiveData<List<CoinPurchase>> =
        Transformations.map(skusWithSkuDetails) { skuMap ->
            skuMap.filterKeys { key -> promoPackSkus.contains(key) }
                .map { skuItem -> CoinPurchase(skuItem.value) }
                .sortedBy { it.coinsWithBonusCoins }
        }

    fun getOfferTimestamp() {
        // If the base class holds no timestamp use case, observers receive null.
        _timestamp.value = getSpecialOfferTsUseCase?.invoke()
    }

    val timestamp: LiveData<Long> get() = _timestamp

    fun setSpecialOfferUsed() {
        setSpecialOfferUsedUseCase.invoke()
    }

    private val promoPackSkus get() = CoinPurchase.PROMO_PACKS

    override val specialOfferId: String?
        get() = null

    companion object {
        /**
         * 30 minutes: 1,800,000 ms / 60,000 ms per minute.
         */
        const val offerDurationMs = 1800000L
        /**
         * 168 hours × 3,600,000 ms = 604,800,000 ms, i.e. seven days.
         */
        const val sevenDaysMs = 168*60*60*1000L
    }
}
