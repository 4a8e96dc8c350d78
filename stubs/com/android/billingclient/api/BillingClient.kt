// Stand-in for Google Play Billing 2.x/3.x (com.android.billingclient:billing): only the members the app calls.
// It talks to PlayStoreStandIn, the Play Store of this machine: setup succeeds, the catalogue comes from its price
// table, and a purchase flow ends unpaid (USER_CANCELED) unless a test has set PlayStoreStandIn.paid.
// Callbacks arrive on the main thread, as with the real library.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingResult internal constructor(val responseCode: Int, val debugMessage: String = "")

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?)
}

class BillingClient private constructor(private val purchasesListener: PurchasesUpdatedListener) {

    object BillingResponseCode {
        const val SERVICE_TIMEOUT = -3
        const val FEATURE_NOT_SUPPORTED = -2
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    object SkuType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        private var pendingPurchasesEnabled = false

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        fun enablePendingPurchases() = apply { pendingPurchasesEnabled = true }

        fun build(): BillingClient {
            val l = requireNotNull(listener) { "Please provide a valid listener for purchases updates." }
            require(pendingPurchasesEnabled) { "Support for pending purchases must be enabled." }
            return BillingClient(l)
        }
    }

    private enum class State { DISCONNECTED, CONNECTING, CONNECTED, CLOSED }

    @Volatile
    private var state = State.DISCONNECTED
    private val main = Handler(Looper.getMainLooper())

    val isReady: Boolean
        get() = state == State.CONNECTED

    fun startConnection(listener: BillingClientStateListener) {
        when (state) {
            State.CONNECTED -> listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
            State.CLOSED -> listener.onBillingSetupFinished(
                BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Client was closed and can't be reused.")
            )
            State.CONNECTING -> listener.onBillingSetupFinished(
                BillingResult(BillingResponseCode.DEVELOPER_ERROR, "Client is already connecting.")
            )
            State.DISCONNECTED -> {
                state = State.CONNECTING
                main.post {
                    if (state == State.CONNECTING) {
                        state = State.CONNECTED
                        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
                    }
                }
            }
        }
    }

    fun endConnection() {
        state = State.CLOSED
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        val result = if (!isReady) null else PlayStoreStandIn.skuDetails(params.skuType, params.skusList)
        main.post {
            if (result == null) {
                listener.onSkuDetailsResponse(BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), null)
            } else {
                listener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK), result)
            }
        }
    }

    fun queryPurchases(skuType: String): Purchase.PurchasesResult {
        if (!isReady) return Purchase.PurchasesResult(BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), null)
        return Purchase.PurchasesResult(BillingResult(BillingResponseCode.OK), PlayStoreStandIn.heldPurchases(skuType))
    }

    /** Starts the flow; its outcome reaches the PurchasesUpdatedListener. No UI here: the store decides at once. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!isReady) return BillingResult(BillingResponseCode.SERVICE_DISCONNECTED)
        main.post {
            val (result, purchases) = PlayStoreStandIn.purchase(params.skuDetails)
            purchasesListener.onPurchasesUpdated(result, purchases)
        }
        return BillingResult(BillingResponseCode.OK)
    }

    internal fun consume(params: ConsumeParams): ConsumeResult {
        if (!isReady) return ConsumeResult(BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), params.purchaseToken)
        val code = if (PlayStoreStandIn.consume(params.purchaseToken)) BillingResponseCode.OK
        else BillingResponseCode.ITEM_NOT_OWNED
        return ConsumeResult(BillingResult(code), params.purchaseToken)
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder()
    }
}

class Purchase internal constructor(
    val sku: String,
    internal val skuType: String,
    val purchaseToken: String,
    val orderId: String,
) {
    val developerPayload: String
        get() = ""

    /** Consumables are never acknowledged: consuming them is what settles them. */
    val isAcknowledged: Boolean
        get() = false

    class PurchasesResult internal constructor(val billingResult: BillingResult, val purchasesList: List<Purchase>?)
}

class SkuDetails internal constructor(
    val sku: String,
    val type: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
) {
    /**
     * Always a dollar string built from the micros (4_990_000 gives $4.99), whatever
     * priceCurrencyCode holds; the real SkuDetails returns the price text that Play formats for
     * the user's locale.
     */
    val price: String
        get() = String.format(java.util.Locale.US, "$%.2f", priceAmountMicros / 1_000_000.0)
}

class SkuDetailsParams private constructor(internal val skuType: String, internal val skusList: List<String>) {
    class Builder internal constructor() {
        private var type: String? = null
        private var skus: List<String>? = null

        fun setType(type: String) = apply { this.type = type }

        fun setSkusList(skusList: List<String>) = apply { skus = ArrayList(skusList) }

        fun build() = SkuDetailsParams(
            requireNotNull(type) { "SKU type must be set" },
            requireNotNull(skus) { "SKU list must be set" }
        )
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(internal val skuDetails: SkuDetails) {
    val sku: String
        get() = skuDetails.sku
    val skuType: String
        get() = skuDetails.type

    /** Only set for subscription upgrades, which this builder does not offer. */
    val oldSku: String?
        get() = null

    class Builder internal constructor() {
        private var skuDetails: SkuDetails? = null

        fun setSkuDetails(skuDetails: SkuDetails) = apply { this.skuDetails = skuDetails }

        fun build() = BillingFlowParams(requireNotNull(skuDetails) { "SkuDetails must be set" })
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class ConsumeParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var token: String? = null

        fun setPurchaseToken(purchaseToken: String) = apply { token = purchaseToken }

        fun build() = ConsumeParams(requireNotNull(token) { "Purchase token must be set" })
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

/** billing-ktx: consumes and returns the outcome (the stand-in answers at once). */
suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult = consume(params)
