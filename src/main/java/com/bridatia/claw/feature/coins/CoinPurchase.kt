/*
 * Wraps a billing SkuDetails and derives the coin amount, bonus, price and icon from its SKU id.
 * Base coins and bonus coins come from separate lookups and are summed for display and analytics.
 * An unknown SKU gives 0 coins, 0 bonus and the first money icon.
 */
package com.bridatia.claw.feature.coins

import androidx.annotation.DrawableRes
import com.android.billingclient.api.SkuDetails
import com.bridatia.claw.R

class CoinPurchase(val skuDetails: SkuDetails) {

    /**
     * A promo pack and a regular pack of the same size grant the same base coins. The VIP club SKU
     * grants 300, and any other SKU gives 0.
     */
    val coins: Long
        get() {
            return when (skuDetails.sku) {
                COINS_PACK_250 -> 250
                COINS_PACK_500 -> 500
                COINS_PACK_1000 -> 1000
                COINS_PACK_1000_PROMO -> 1000
                COINS_PACK_5000 -> 5000
                COINS_PACK_5000_PROMO -> 5000
                COINS_PACK_250_PROMO -> 250
                COINS_PACK_500_PROMO -> 500
                COINS_PACK_2500 -> 2500
                COINS_PACK_2500_PROMO -> 2500
                VIP_CLUB -> 300
                else -> 0
            }
        }

    /**
     * Matched against string literals equal to the SKU constants below. For example,
     * "2500_coins_new" yields a bonus of 250, while its promo twin yields 2500 and so doubles the
     * pack. VIP_CLUB falls to else and gets no bonus.
     */
    val bonusCoins: Long
        get() {
            return when(skuDetails.sku) {
                "250_coins_promo_new" -> 250
                "500_coins_promo_new" -> 500
                "1000_coins_new" -> 75
                "2500_coins_new" -> 250
                "5000_coins_new" -> 750
                "1000_coins_promo_new" -> 1000
                "2500_coins_promo_new" -> 2500
                "5000_coins_promo_new" -> 5000
                else -> 0
            }
        }

    /**
     * Example: COINS_PACK_5000 gives 5000 + 750 = 5750, and COINS_PACK_5000_PROMO gives 5000 +
     * 5000 = 10000.
     */
    val coinsWithBonusCoins: Long
        get() {
            return coins.plus(bonusCoins)
        }

    val realPrice: String
        get() = skuDetails.price

    val image get() = getImage(skuDetails.sku)

    /**
     * "earn" holds the formatted price string rather than a number. "wait" is the seconds value
     * the caller passes in.
     */
    fun getAnalyticsEventMap(waitingSecs: Long): Map<String, Any?> {
        return mapOf(
            "coins" to coinsWithBonusCoins,
            "earn" to realPrice,
            "wait" to waitingSecs
        )
    }

    @DrawableRes
    private fun getImage(sku: String): Int = when (sku) {
        COINS_PACK_250 -> R.drawable.ic_money_1
        COINS_PACK_250_PROMO -> R.drawable.ic_money_1
        COINS_PACK_500_PROMO -> R.drawable.ic_money_2
        COINS_PACK_500 -> R.drawable.ic_money_2
        COINS_PACK_1000_PROMO -> R.drawable.ic_money_3
        COINS_PACK_1000 -> R.drawable.ic_money_3
        COINS_PACK_2500 -> R.drawable.ic_money_4
        COINS_PACK_2500_PROMO -> R.drawable.ic_money_4
        COINS_PACK_5000 -> R.drawable.ic_money_5
        COINS_PACK_5000_PROMO -> R.drawable.ic_money_5
        else -> R.drawable.ic_money_1
    }


    companion object {

        /**
         * The regular and promo lists cover the same five sizes in ascending order, and VIP_CLUB
         * is in neither.
         */
        val COIN_PACKS = listOf(
            COINS_PACK_250, COINS_PACK_500, COINS_PACK_1000,
            COINS_PACK_2500, COINS_PACK_5000
        )

        val PROMO_PACKS = listOf(
            COINS_PACK_250_PROMO, COINS_PACK_500_PROMO, COINS_PACK_1000_PROMO,
            COINS_PACK_2500_PROMO, COINS_PACK_5000_PROMO
        )

        const val COINS_PACK_250 = "250_coins_new"
        const val COINS_PACK_500 = "500_coins_new"
        const val COINS_PACK_1000 = "1000_coins_new"
        const val COINS_PACK_2500 = "2500_coins_new"
        const val COINS_PACK_5000 = "5000_coins_new"
        const val COINS_PACK_250_PROMO = "250_coins_promo_new"
        const val COINS_PACK_500_PROMO = "500_coins_promo_new"
        const val COINS_PACK_1000_PROMO = "1000_coins_promo_new"
        const val COINS_PACK_2500_PROMO = "2500_coins_promo_new"
        const val COINS_PACK_5000_PROMO = "5000_coins_promo_new"

        const val VIP_CLUB = "300_coins_plus_vip"
    }

}
