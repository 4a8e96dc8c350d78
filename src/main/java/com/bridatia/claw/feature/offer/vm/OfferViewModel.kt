/*
 * Drives the special coin-offer screen on top of the shared purchase base class. It narrows the
 * base class's SKU details to the special-offer SKUs, and it sets when each offer type is next
 * available. It also maps each integer offer type to its store SKU and its click, shown and
 * purchase event names. Every timestamp goes through SetOfferAvailableTsUseCase: either now plus
 * seven days, or -1 once an offer is used. Purchase lookup searches only the narrowed
 * coinPurchases list, so it finds nothing until skusWithSkuDetails has produced a value.
 */
package com.bridatia.claw.feature.offer.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.bridatia.claw.base.BasePurchaseViewModel
import com.bridatia.claw.billing.BillingManager
import com.bridatia.claw.feature.coins.model.CoinPurchase
import com.bridatia.claw.feature.coins.usecase.PostMagnumUseCase
import com.bridatia.claw.feature.coins.usecase.SavePurchaseSkuUseCase
import com.bridatia.claw.feature.coins.usecase.VerifyPurchaseUseCase
import com.bridatia.claw.feature.offer.usecase.SetOfferAvailableTsUseCase

class OfferViewModel(
    billingManager: BillingManager,
    verifyPurchaseUseCase: VerifyPurchaseUseCase,
    savePurchaseSkuUseCase: SavePurchaseSkuUseCase,
    postMagnumUseCase: PostMagnumUseCase,
    private val setOfferAvailableTsUseCase: SetOfferAvailableTsUseCase
) : BasePurchaseViewModel(
    billingManager,
    verifyPurchaseUseCase,
    savePurchaseSkuUseCase,
    postMagnumUseCase
) {

    companion object {

        const val DEFAULT_SPECIAL_OFFER_TYPE = 5

        /**
         * 30 × 60 × 1000 = 1,800,000 ms.
         */
        const val offerDurationMs = 30L * 60L * 1000L

        /**
         * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, which each scheduling method below adds to
         * System.currentTimeMillis().
         */
        const val sevenDaysMs = 7L * 24L * 60L * 60L * 1000L

        /**
         * Offer type codes 1 to 7 are each handled by all four when blocks below; any other code
         * gives null there.
         */
        const val STORE_FIRST_OFFER_TYPE = 1
        const val STORE_DEFAULT_OFFER_TYPE = 2

        const val LOSER_NO_VIP_OFFER_TYPE = 3

        const val LOSER_VIP_OFFER_TYPE = 4

        const val WIN_RICH_OFFER_TYPE = 6

        const val WIN_POOR_OFFER_TYPE = 7
    }

    /**
     * Recomputed each time skusWithSkuDetails changes: keeps only entries whose key is in
     * specialOfferSkus, wraps each value in a CoinPurchase and orders the result by
     * coinsWithBonusCoins, smallest first.
     */
    val coinPurchases: LiveData<List<CoinPurchase>> = Transformations.map(skusWithSkuDetails) {
        it.filter { purchase -> purchase.key in specialOfferSkus }
            .map { sku -> CoinPurchase(sku.value) }
            .sortedBy { purchase -> purchase.coinsWithBonusCoins }
    }

    /**
     * A getter with no backing field, so the map lambda above can read it regardless of
     * declaration order, and it reflects CoinPurchase.SPECIAL_OFFERS on every call.
     */
    private val specialOfferSkus: List<String>
        get() = CoinPurchase.SPECIAL_OFFERS

    /**
     * Always schedules type 5 (DEFAULT_SPECIAL_OFFER_TYPE), whatever offer was actually shown.
     */
    fun setNextDefaultOfferTs() {
        setOfferAvailableTsUseCase(
            DEFAULT_SPECIAL_OFFER_TYPE,
            System.currentTimeMillis() + sevenDaysMs
        )
    }

    /**
     * Delegates to setNotAvailable, which stores -1 for this type.
     */
    fun setSpecialOfferUsed(offerType: Int) {
        setOfferAvailableTsUseCase.setNotAvailable(offerType)
    }

    /**
     * Same seven-day schedule as the fixed-type setters, but for any type the caller passes.
     */
    fun setSpecialOfferInterval(offerType: Int) {
        setOfferAvailableTsUseCase(offerType, System.currentTimeMillis() + sevenDaysMs)
    }

    /**
     * Fixed to type 4 (LOSER_VIP_OFFER_TYPE).
     */
    fun setNextVipLoserOfferTs() {
        setOfferAvailableTsUseCase(
            LOSER_VIP_OFFER_TYPE,
            System.currentTimeMillis() + sevenDaysMs
        )
    }

    fun setNextWinOfferTs(type: Int) {
        setOfferAvailableTsUseCase(
            type,
            System.currentTimeMillis() + sevenDaysMs
        )
    }

    /**
     * Linear scan over the filtered list by skuDetails.sku. It returns null when coinPurchases has
     * no value yet or when the SKU is not among the special offers.
     */
    override fun getPurchaseForSku(sku: String): CoinPurchase? {
        coinPurchases.value?.forEach {
            if (it.skuDetails.sku == sku) return it
        }
        return null
    }

    /**
     * Returns String?, for example 6 gives the win-rich SKU, while 0 or 8 give null, which callers
     * must handle.
     */
    fun skuForType(type: Int) = when (type) {
        STORE_FIRST_OFFER_TYPE -> "500_coins_offer_tree_c1"
        STORE_DEFAULT_OFFER_TYPE -> "600_coins_offer_tree_c1"
        LOSER_NO_VIP_OFFER_TYPE -> "500_coins_offer_tree_c1_lose_game"
        LOSER_VIP_OFFER_TYPE -> "200_coins_offer_tree_c2_lose_no_money"
        DEFAULT_SPECIAL_OFFER_TYPE -> "650_coins_offer_tree_c2_no_gold"
        WIN_RICH_OFFER_TYPE -> "1000_coins_offer_tree_c2_win_rich"
        WIN_POOR_OFFER_TYPE -> "650_coins_offer_tree_c2_win_poor"
        else -> null
    }

    /**
     * Click event name per offer type; covers the same seven codes as skuForType.
     */
    fun clickEventForType(type: Int) = when (type) {
        LOSER_NO_VIP_OFFER_TYPE -> "C1 Lose game no money click"
        LOSER_VIP_OFFER_TYPE -> "Cn Lose game no money click"
        DEFAULT_SPECIAL_OFFER_TYPE -> "Cn store visit no gold click"
        WIN_RICH_OFFER_TYPE -> "Cn Win game rich click"
        WIN_POOR_OFFER_TYPE -> "Cn Win game poor click"
        STORE_FIRST_OFFER_TYPE -> "C1 first store visit click"
        STORE_DEFAULT_OFFER_TYPE -> "C1 store visit click "

        else -> null
    }

    /**
     * Shown event name for each of the seven codes; unknown codes give null.
     */
    fun shownEventForType(type: Int) = when (type) {
        LOSER_NO_VIP_OFFER_TYPE -> "C1 Lose game no money shown"
        LOSER_VIP_OFFER_TYPE -> "Cn Lose game no money shown"
        DEFAULT_SPECIAL_OFFER_TYPE -> "Cn store visit no gold shown"
        WIN_RICH_OFFER_TYPE -> "Cn Win game rich shown"
        WIN_POOR_OFFER_TYPE -> "Cn Win game poor shown"
        STORE_FIRST_OFFER_TYPE -> "C1 first store visit shown"
        STORE_DEFAULT_OFFER_TYPE -> "C1 store visit shown"

        else -> null
    }

    /**
     * Purchase-success event name for each of the seven codes; unknown codes give null.
     */
    fun purchaseEventForType(type: Int) = when (type) {
        LOSER_NO_VIP_OFFER_TYPE -> "C1 Lose game no money BUY success"
        LOSER_VIP_OFFER_TYPE -> "Cn Lose game no money BUY success"
        DEFAULT_SPECIAL_OFFER_TYPE -> "Cn store visit no gold BUY success"
        WIN_RICH_OFFER_TYPE -> "Cn Win game rich BUY success"
        WIN_POOR_OFFER_TYPE -> "Cn Win game poor BUY success"
        STORE_FIRST_OFFER_TYPE -> "C1 first store visit  BUY success"
        STORE_DEFAULT_OFFER_TYPE -> "C1 store visit BUY success"

        else -> null
    }
}
