/*
 * Wraps a Play Billing SkuDetails and derives what the app shows or logs for a coin product by
 * matching its sku string against the companion's constants. The companion groups those ids into
 * regular packs, the VIP club pack and special offers. The image, coins, bonusCoins and
 * usdPriceHardcode getters each run their own when over the sku. An sku missing from a getter
 * falls to its else branch: ic_money_1 for the image and 0 for the others. getAnalyticsEventMap
 * combines these values with the store's price string.
 */
package com.bridatia.claw.feature.coins.model

import com.android.billingclient.api.SkuDetails
import com.bridatia.claw.R

class CoinPurchase(val skuDetails: SkuDetails) {

    companion object {

        const val COINS_PACK_250 = "250_coins_new"
        const val COINS_PACK_500 = "500_coins_new"
        const val COINS_PACK_1000 = "1000_coins_new"
        const val COINS_PACK_2500 = "2500_coins_new"
        const val COINS_PACK_5000 = "5000_coins_new"
        val COIN_PACKS = listOf(
            COINS_PACK_250,
            COINS_PACK_500,
            COINS_PACK_1000,
            COINS_PACK_2500,
            COINS_PACK_5000
        )

        /**
         * VIP_CLUB counts 400 coins with no bonus and has no image entry, so getImage returns
         * ic_money_1 for it.
         */
        const val VIP_CLUB = "400_coins"
        val VIP_CLUB_PACKS = listOf(
            VIP_CLUB
        )

        const val COINS_STORE_OFFER_500 = "500_coins_offer_tree_c1"
        const val COINS_STORE_OFFER_600 = "600_coins_offer_tree_c1"
        const val COINS_LOSER_OFFER_500 = "500_coins_offer_tree_c1_lose_game"
        const val COINS_LOSER_OFFER_200 = "200_coins_offer_tree_c2_lose_no_money"
        const val COINS_LOSER_OFFER_650 = "650_coins_offer_tree_c2_lose_no_money"
        const val COINS_SPECIAL_OFFER_650 = "650_coins_offer_tree_c2_no_gold"
        const val COINS_SPECIAL_OFFER_1000_RICH = "1000_coins_offer_tree_c2_win_rich"
        const val COINS_SPECIAL_OFFER_650_POOR = "650_coins_offer_tree_c2_win_poor"
        val SPECIAL_OFFERS = listOf(
            COINS_STORE_OFFER_500,
            COINS_STORE_OFFER_600,
            COINS_LOSER_OFFER_500,
            COINS_LOSER_OFFER_200,
            COINS_LOSER_OFFER_650,
            COINS_SPECIAL_OFFER_650,
            COINS_SPECIAL_OFFER_1000_RICH,
            COINS_SPECIAL_OFFER_650_POOR
        )
    }

    /**
     * Maps an sku to a drawable resource id. Offers reuse the pack images; for example,
     * COINS_LOSER_OFFER_650 shows ic_money_3, the same image as the 1000-coin pack.
     */
    private fun getImage(sku: String): Int {
        return when (sku) {
            COINS_PACK_250 -> R.drawable.ic_money_1
            COINS_PACK_500 -> R.drawable.ic_money_2
            COINS_PACK_1000 -> R.drawable.ic_money_3
            COINS_PACK_2500 -> R.drawable.ic_money_4
            COINS_PACK_5000 -> R.drawable.ic_money_5

            COINS_STORE_OFFER_600 -> R.drawable.ic_money_1
            COINS_STORE_OFFER_500 -> R.drawable.ic_money_1
            COINS_LOSER_OFFER_500 -> R.drawable.ic_money_1
            COINS_LOSER_OFFER_200 -> R.drawable.ic_money_1
            COINS_LOSER_OFFER_650 -> R.drawable.ic_money_3
            COINS_SPECIAL_OFFER_650 -> R.drawable.ic_money_3
            COINS_SPECIAL_OFFER_1000_RICH -> R.drawable.ic_money_1
            COINS_SPECIAL_OFFER_650_POOR -> R.drawable.ic_money_3

            else -> R.drawable.ic_money_1
        }
    }

    /**
     * The store's formatted price string with its currency. The adapter puts it on the buy button,
     * and analytics logs it as earn.
     */
    val realPrice: String
        get() = skuDetails.price

    val image: Int
        get() {
            val sku: String = skuDetails.sku
            return getImage(sku)
        }

    /**
     * Base coins only, while the offer names give base plus bonus: for example,
     * COINS_STORE_OFFER_600 gives 250 here and 350 in bonusCoins.
     */
    val coins: Long
        get() = when (skuDetails.sku) {
            COINS_PACK_250 -> 250
            COINS_PACK_500 -> 500
            COINS_PACK_1000 -> 1000
            COINS_PACK_2500 -> 2500
            COINS_PACK_5000 -> 5000

            COINS_STORE_OFFER_600 -> 250
            COINS_STORE_OFFER_500 -> 250
            COINS_LOSER_OFFER_500 -> 250
            COINS_LOSER_OFFER_200 -> 150
            COINS_LOSER_OFFER_650 -> 500
            COINS_SPECIAL_OFFER_650 -> 500
            COINS_SPECIAL_OFFER_1000_RICH -> 750
            COINS_SPECIAL_OFFER_650_POOR -> 500

            VIP_CLUB -> 400
            else -> 0
        }

    val bonusCoins: Long
        get() = when (skuDetails.sku) {
            COINS_PACK_1000 -> 75
            COINS_PACK_2500 -> 250
            COINS_PACK_5000 -> 750

            COINS_STORE_OFFER_600 -> 350
            COINS_STORE_OFFER_500 -> 250
            COINS_LOSER_OFFER_500 -> 250
            COINS_LOSER_OFFER_200 -> 50
            COINS_LOSER_OFFER_650 -> 150
            COINS_SPECIAL_OFFER_650 -> 150
            COINS_SPECIAL_OFFER_1000_RICH -> 250
            COINS_SPECIAL_OFFER_650_POOR -> 150

            else -> 0
        }

    /**
     * For example, COINS_PACK_1000 gives 1000 + 75 = 1075.
     */
    val coinsWithBonusCoins: Long
        get() = coins + bonusCoins

    // Fixed USD prices per SKU, used for analytics
    val usdPriceHardcode: Float
        get() = when (skuDetails.sku) {
            COINS_PACK_250 -> 4.99f
            COINS_PACK_500 -> 9.99f
            COINS_PACK_1000 -> 19.99f
            COINS_PACK_2500 -> 49.99f
            COINS_PACK_5000 -> 99.99f

            COINS_STORE_OFFER_600 -> 4.99f
            COINS_STORE_OFFER_500 -> 4.99f
            COINS_LOSER_OFFER_500 -> 4.99f
            COINS_LOSER_OFFER_200 -> 2.99f
            COINS_LOSER_OFFER_650 -> 9.99f
            COINS_SPECIAL_OFFER_650 -> 9.99f
            COINS_SPECIAL_OFFER_1000_RICH -> 14.99f
            COINS_SPECIAL_OFFER_650_POOR -> 9.99f

            VIP_CLUB -> 7.99f
            else -> 0f
        }

    fun getAnalyticsEventMap(waitingSecs: Long): Map<String, Any> {
        // This is the same sum as coinsWithBonusCoins. For example, COINS_LOSER_OFFER_200 logs
        // coins 200, cost usd 2.99 and the caller's waitingSecs as wait.
        val coinsWithBonusCoins = coins + bonusCoins

        return mapOf(
            "coins" to coinsWithBonusCoins,
            "earn" to realPrice,
            "wait" to waitingSecs,
            "cost usd" to usdPriceHardcode
        )
    }
}
