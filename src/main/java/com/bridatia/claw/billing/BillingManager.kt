package com.bridatia.claw.billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.android.billingclient.api.consumePurchase
import com.bridatia.claw.feature.coins.model.CoinPurchase
import com.bridatia.claw.utils.SingleLiveEvent
import timber.log.Timber

/**
 * This class is observed by its lifecycle to connect/disconnect the billing client
 */
class BillingManager(private val app: Application) : LifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener,
    SkuDetailsResponseListener {

    private var billingClient: BillingClient? = null
    val skusWithSkuDetails = MutableLiveData<Map<String, SkuDetails>>()
    val purchaseListUpdateEvent = SingleLiveEvent<List<Purchase>>()


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun create() {
        Timber.d("ON_CREATE")
        if (billingClient == null) {
            // The client is built once and reused; the library requires enablePendingPurchases
            // before build().
            billingClient = BillingClient.newBuilder(app.applicationContext).setListener(this).enablePendingPurchases().build()
        }

        // A null client also fails this check, so it falls through to refetchData, whose calls are
        // then skipped or post empty results.
        if (billingClient?.isReady == false) {
            Timber.d("BillingManager: Start connection...")
            billingClient?.startConnection(this)
        } else {
            refetchData()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        Timber.d("ON_DESTROY")
        // The client is cleared here, so a later ON_CREATE (a new MainActivity in this process)
        // builds a new one.
        if (billingClient?.isReady == true) {
            Timber.d("BillingManager: BillingClient can only be used once -- closing connection")
            // BillingClient can only be used once.
            // After calling endConnection(), we must create a new BillingClient.
            billingClient?.endConnection()
            billingClient = null
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // When setup succeeded, the BillingClient is ready and data can be queried.
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Timber.d("BillingManager: onBillingSetupFinished: $responseCode $debugMessage")
        // Any other setup code leaves product and purchase data unfetched until a later connection
        // succeeds.
        if (billingResult.responseCode == BillingResponseCode.OK) {
            refetchData()
        }
    }

    override fun onBillingServiceDisconnected() {
        Timber.d("BillingManager: onBillingServiceDisconnected")
        // Try to restart the connection.
        billingClient?.startConnection(this)
    }

    /**
     * In order to make purchases, you need the [SkuDetails] for the item or subscription.
     * This is an asynchronous call that will receive a result in [onSkuDetailsResponse].
     */
    private fun querySkuDetails() {
        val params = SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.INAPP).setSkusList(LIST_OF_SKUS).build()
        Timber.i("BillingManager: querySkuDetailsAsync")
        billingClient?.querySkuDetailsAsync(params, this)
    }

    /**
     * Receives the result from [querySkuDetails].
     *
     *
     * Store the SkuDetails and post them in [skusWithSkuDetails]. This allows other
     * parts of the app to use the [SkuDetails] to show SKU information and make purchases.
     */
    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        // There is no else branch, so unlisted codes are dropped silently, and only OK changes
        // skusWithSkuDetails; on error, observers keep the previous map.
        when (responseCode) {
            BillingResponseCode.FEATURE_NOT_SUPPORTED, BillingResponseCode.USER_CANCELED, BillingResponseCode.ITEM_ALREADY_OWNED, BillingResponseCode.ITEM_NOT_OWNED -> Timber.wtf(
                "BillingManager: onSkuDetailsResponse: $responseCode $debugMessage"
            )
            BillingResponseCode.SERVICE_DISCONNECTED, BillingResponseCode.SERVICE_UNAVAILABLE, BillingResponseCode.BILLING_UNAVAILABLE, BillingResponseCode.ITEM_UNAVAILABLE, BillingResponseCode.DEVELOPER_ERROR, BillingResponseCode.ERROR -> Timber.e(
                "BillingManager: onSkuDetailsResponse: $responseCode $debugMessage"
            )
            BillingResponseCode.OK -> {
                Timber.i("BillingManager: onSkuDetailsResponse: $responseCode $debugMessage")
                val expectedSkuDetailsCount = LIST_OF_SKUS.size
                skuDetailsList?.let { skuDetails ->
                    val skuDetailsMap = skuDetails.associateBy { it.sku }
                    skuDetailsMap.size.let { skuDetailsCount ->
                        if (skuDetailsCount == expectedSkuDetailsCount) {
                            Timber.i("BillingManager: onSkuDetailsResponse: Found $skuDetailsCount SkuDetails")
                        } else {
                            Timber.e("BillingManager: onSkuDetailsResponse: Expected $expectedSkuDetailsCount, Found $skuDetailsCount SkuDetails. Check to see if the SKUs you requested are correctly published in the Google Play Console.")
                        }
                    }
                    skusWithSkuDetails.postValue(skuDetailsMap)
                } ?: run {
                    // A null list posts an empty map so observers see "no products" rather than
                    // stale data.
                    skusWithSkuDetails.postValue(emptyMap())
                    Timber.e("BillingManager: onSkuDetailsResponse: Expected $expectedSkuDetailsCount, Found null SkuDetails. Check to see if the SKUs you requested are correctly published in the Google Play Console.")
                }
            }
        }
    }

    /**
     * Query Google Play Billing for existing purchases.
     *
     *
     * New purchases will be provided to the PurchasesUpdatedListener.
     * You still need to check the Google Play Billing API to know when purchase tokens are removed.
     */
    private fun queryPurchases() {
        // Uses == false so a null client is not caught here; it reaches the query below, gets a
        // null list and still posts an empty list.
        if (billingClient?.isReady == false) {
            Timber.e("BillingManager: queryPurchases: BillingClient is not ready")
            // Posting an empty list means observers treat "not ready" the same as "owns nothing".
            processPurchases(emptyList())
            return
        }
        // This query returns immediately, without a callback, unlike querySkuDetailsAsync.
        val list = billingClient?.queryPurchases(BillingClient.SkuType.INAPP)?.purchasesList
        if (list == null) {
            Timber.i("BillingManager: queryPurchases: null purchase list")
            processPurchases(emptyList())
        } else {
            processPurchases(list)
        }
    }

    /**
     * Posts the purchase list to [purchaseListUpdateEvent] and logs its acknowledgement status.
     */
    private fun processPurchases(purchaseList: List<Purchase>) {
        Timber.d("BillingManager: processPurchases: ${purchaseList.size} purchase(s)")
        // Every caller posts, even for an empty list, so observers always get an update after a
        // query.
        purchaseListUpdateEvent.postValue(purchaseList)

        logAcknowledgementStatus(purchaseList)
    }

    /**
     * Log the number of purchases that are acknowledged and not acknowledged.
     */
    private fun logAcknowledgementStatus(purchasesList: List<Purchase>) {
        // Only counts for the log; nothing here acknowledges a purchase.
        var ack_yes = 0
        var ack_no = 0
        for (purchase in purchasesList) {
            purchase.let {
                if (it.isAcknowledged) {
                    ack_yes++
                } else {
                    ack_no++
                }
            }
        }
        Timber.d("BillingManager: logAcknowledgementStatus: acknowledged=$ack_yes unacknowledged=$ack_no")
    }

    /**
     * Even if a purchase seems successful here, be sure to check the Purchase object's purchaseState
     * before you deliver the entitlement or show a success/failure message to the user. Though rare,
     * it's possible for a purchase to move from a successful (purchased) state to another state.
     *
     * Here we only handle the happy path.
     *
     * @see [Query Purchases][com.android.billingclient.api.BillingClient.queryPurchases]
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Timber.d("BillingManager: onPurchasesUpdated: $responseCode $debugMessage")
        when (responseCode) {
            // Only OK posts purchases; ITEM_ALREADY_OWNED does not re-query, and unlisted codes
            // are ignored.
            BillingResponseCode.OK ->
                if (purchases == null) {
                    Timber.d("BillingManager: onPurchasesUpdated: null purchase list")
                    processPurchases(emptyList())
                } else {
                    processPurchases(purchases)
                }

            BillingResponseCode.ITEM_ALREADY_OWNED -> Timber.i("BillingManager: onPurchasesUpdated: The user already owns this item")
            BillingResponseCode.DEVELOPER_ERROR -> Timber.e(
                "BillingManager: onPurchasesUpdated: Developer error means that Google Play does not recognize the configuration. If you are just getting started, make sure you have configured the application correctly in the Google Play Console. The SKU product ID must match and the APK you are using must be signed with release keys."
            )
            BillingResponseCode.USER_CANCELED -> Timber.i("BillingManager: onPurchasesUpdated: User canceled the purchase")
        }
    }

    /**
     * Launch the billing flow.
     *
     * @param activity The activity to use as a context to make the call.
     * @param params the [BillingFlowParams] object representing the item to purchase.
     * @return The [BillingResponseCode] that is returned from
     * [BillingClient.launchBillingFlow].
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int {
        // The SKU values are read only for logging.
        val sku = params.sku
        val oldSku = params.oldSku
        Timber.i("BillingManager: launchBillingFlow: sku: $sku, oldSku: $oldSku")
        // A missing or unready client returns ERROR without starting the flow; the purchase result
        // arrives later in onPurchasesUpdated.
        if (billingClient?.isReady != true) {
            Timber.e("BillingManager: launchBillingFlow: BillingClient is not ready")
            return BillingResponseCode.ERROR
        }
        val billingResult = billingClient?.launchBillingFlow(activity, params)
        val responseCode = billingResult?.responseCode
        val debugMessage = billingResult?.debugMessage
        Timber.d("BillingManager: launchBillingFlow: BillingResponse $responseCode $debugMessage")
        return responseCode ?: BillingResponseCode.ERROR
    }

    suspend fun consumePurchase(consumeParams: ConsumeParams) {
        // Suspends until the consume call finishes; its result is ignored, and the re-query runs
        // either way so the posted list drops consumed items.
        billingClient?.consumePurchase(consumeParams)
        queryPurchases()
    }

    fun refetchData() {
        // Product details arrive later through a callback, while purchases are posted before this
        // returns.
        querySkuDetails()
        queryPurchases()
    }

    companion object {
        /**
         * Three lists joined in order; a SKU that appears in two lists raises the expected count
         * above any possible map size.
         */
        private val LIST_OF_SKUS = mutableListOf<String>().apply {
            addAll(CoinPurchase.COIN_PACKS)
            addAll(CoinPurchase.VIP_CLUB_PACKS)
            addAll(CoinPurchase.SPECIAL_OFFERS)
        }
    }
}
