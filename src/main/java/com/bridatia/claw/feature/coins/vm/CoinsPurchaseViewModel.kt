package com.bridatia.claw.feature.coins.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.bridatia.claw.base.BasePurchaseViewModel
import com.bridatia.claw.billing.BillingManager
import com.bridatia.claw.feature.coins.model.CoinPurchase
import com.bridatia.claw.feature.coins.usecase.PostMagnumUseCase
import com.bridatia.claw.feature.coins.usecase.SavePurchaseSkuUseCase
import com.bridatia.claw.feature.coins.usecase.VerifyPurchaseUseCase
import com.bridatia.claw.feature.offer.usecase.GetOfferStartTsUseCase
import com.bridatia.claw.feature.offer.usecase.SetOfferAvailableTsUseCase

class CoinsPurchaseViewModel(
    billingManager: BillingManager,
    verifyPurchaseUseCase: VerifyPurchaseUseCase,
    savePurchaseSkuUseCase: SavePurchaseSkuUseCase,
    postMagnumUseCase: PostMagnumUseCase,
    private val getOfferStartTsUseCase: GetOfferStartTsUseCase,
    private val setOfferAvailableTsUseCase: SetOfferAvailableTsUseCase
) : BasePurchaseViewModel(
    billingManager,
    verifyPurchaseUseCase,
    savePurchaseSkuUseCase,
    postMagnumUseCase,
) {

    /**
     * Keeps only coin-pack SKUs, ordered by total coins including bonus, smallest first.
     */
    val coinPurchases: LiveData<List<CoinPurchase>> = Transformations.map(skusWithSkuDetails) { skuMap ->
        skuMap.filter { (key, _) ->
            getCoinPackSkus().contains(key)
        }.map { skuItem ->
            CoinPurchase(skuItem.value)
        }.sortedBy { it.coinsWithBonusCoins }
    }

    /**
     * Null until SKU details have loaded, or when the SKU is not a coin pack.
     */
    override fun getPurchaseForSku(sku: String) =
        coinPurchases.value?.find { it.skuDetails.sku == sku }

    /**
     * Returns the start time only inside the 30-minute window. For example, a start 10 minutes ago
     * gives startTs, and one 31 minutes ago gives null.
     */
    fun getWelcomeOfferStartTs(offerType: Int): Long? {
        val startTs = getOfferStartTsUseCase.invoke(offerType)
        val currentTs = System.currentTimeMillis()
        // The offer stays valid for 30 minutes after it started
        // A start stamped by this very call can fall in the same millisecond as currentTs: that
        // window has just opened, so now itself counts as inside it.
        if (startTs !in 1L..currentTs || (currentTs - startTs) >= 1800000L) {
            // Zero means no recorded start, so only an expired start, or one after now, is
            // marked unavailable.
            if (startTs != 0L) setOfferAvailableTsUseCase.setNotAvailable(offerType)
            return null
        }
        return startTs
    }
}
