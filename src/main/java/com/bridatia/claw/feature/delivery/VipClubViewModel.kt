/*
 * Narrows the SKU details from the base purchase view model to the one VIP coin pack and exposes
 * it to the dialog as CoinPurchase items.
 */
package com.bridatia.claw.feature.delivery

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.bridatia.claw.base.BasePurchaseViewModel
import com.bridatia.claw.billing.BillingManager
import com.bridatia.claw.feature.coins.CoinPurchase
import com.bridatia.claw.usecase.purchase.SavePurchaseSkuUseCase
import com.bridatia.claw.usecase.purchase.VerifyPurchaseUseCase

class VipClubViewModel(
    billingManager: BillingManager,
    verifyPurchaseUseCase: VerifyPurchaseUseCase,
    savePurchaseSkuUseCase: SavePurchaseSkuUseCase
) : BasePurchaseViewModel(
    billingManager,
    verifyPurchaseUseCase,
    savePurchaseSkuUseCase,
    null,
    null
) {

    private val vipClubSku = "300_coins_plus_vip"
    /**
     * Map keys are unique, so filtering on one SKU yields at most one item, and the sort has
     * nothing to reorder.
     */
    val coinPurchases: LiveData<List<CoinPurchase>> =
        Transformations.map(skusWithSkuDetails) { skuDetailMap ->
            skuDetailMap
                .filter { vipClubSku == it.key }
                .map { CoinPurchase(it.value) }
                .sortedBy { it.coinsWithBonusCoins }
        }

    /**
     * Reads the mapped LiveData's current value, which stays null until it has an active observer,
     * so this returns null too.
     */
    override fun getPurchaseForSku(sku: String): CoinPurchase? =
        coinPurchases.value?.firstOrNull { it.skuDetails.sku == sku }
}
