// Stand-in for the Google Play Store behind the billing stand-in: the store of this machine. It lists the app's SKUs
// at the prices below and, by default, answers UNPAID: every purchase flow ends USER_CANCELED and no purchase is held.
// Test hook (test code only, never main code): set PlayStoreStandIn.paid = true to have a flow pay; call reset()
// between tests. When paid, a flow yields a Purchase that is held until consumed; the store keeps a record of every
// purchase it sold so the Adjust purchase-verifier stand-in can check a token.
package com.android.billingclient.api

import com.android.billingclient.api.BillingClient.BillingResponseCode
import java.util.UUID

object PlayStoreStandIn {

    /** Test hook: false (default) = purchase flows end unpaid; true = a launched flow pays for its SKU. */
    @JvmStatic
    @Volatile
    var paid: Boolean = false

    /** In-app products and their USD prices in micros, one per SKU id the app requests. */
    private val catalogue = linkedMapOf(
        "250_coins_new" to 4_990_000L,
        "500_coins_new" to 9_990_000L,
        "1000_coins_new" to 19_990_000L,
        "2500_coins_new" to 49_990_000L,
        "5000_coins_new" to 99_990_000L,
        "400_coins" to 7_990_000L,
        "500_coins_offer_tree_c1" to 4_990_000L,
        "600_coins_offer_tree_c1" to 4_990_000L,
        "500_coins_offer_tree_c1_lose_game" to 4_990_000L,
        "200_coins_offer_tree_c2_lose_no_money" to 2_990_000L,
        "650_coins_offer_tree_c2_lose_no_money" to 9_990_000L,
        "650_coins_offer_tree_c2_no_gold" to 9_990_000L,
        "1000_coins_offer_tree_c2_win_rich" to 14_990_000L,
        "650_coins_offer_tree_c2_win_poor" to 9_990_000L,
    )

    /** Unconsumed purchases, by token. */
    private val held = LinkedHashMap<String, Purchase>()

    /** Every purchase sold (consumed or not), by token. */
    private val sold = HashMap<String, Purchase>()

    /** Test hook: forget all purchases and go back to unpaid. */
    @JvmStatic
    @Synchronized
    fun reset() {
        paid = false
        held.clear()
        sold.clear()
    }

    /** True when this store sold a purchase with this token for this SKU. */
    @JvmStatic
    @Synchronized
    fun isPaidPurchase(sku: String?, purchaseToken: String?): Boolean =
        purchaseToken != null && sold[purchaseToken]?.sku == sku

    internal fun skuDetails(skuType: String, skus: List<String>): List<SkuDetails> =
        if (skuType != BillingClient.SkuType.INAPP) emptyList()
        else skus.distinct().mapNotNull { sku -> catalogue[sku]?.let { SkuDetails(sku, skuType, it, "USD") } }

    @Synchronized
    internal fun heldPurchases(skuType: String): List<Purchase> = held.values.filter { it.skuType == skuType }

    @Synchronized
    internal fun purchase(skuDetails: SkuDetails): Pair<BillingResult, List<Purchase>?> {
        if (skuDetails.sku !in catalogue) {
            return BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "Item is not available for purchase") to null
        }
        if (!paid) return BillingResult(BillingResponseCode.USER_CANCELED, "The purchase was not paid") to null
        if (held.values.any { it.sku == skuDetails.sku }) {
            return BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned") to null
        }
        val token = UUID.randomUUID().toString().replace("-", "")
        val orderId = "GPA." + UUID.randomUUID().toString().uppercase().substring(0, 23)
        val purchase = Purchase(skuDetails.sku, skuDetails.type, token, orderId)
        held[token] = purchase
        sold[token] = purchase
        return BillingResult(BillingResponseCode.OK) to listOf(purchase)
    }

    @Synchronized
    internal fun consume(purchaseToken: String): Boolean = held.remove(purchaseToken) != null
}
