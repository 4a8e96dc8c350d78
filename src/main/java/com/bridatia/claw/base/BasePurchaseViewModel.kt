/*
 * Runs in-app coin purchases for subclasses. buy stores the chosen SKU in processingSku and sends
 * billing flow params through a one-shot event, so the UI can launch the purchase.
 * registerPurchase then finds the matching purchase, verifies it with the backend, consumes it,
 * saves its SKU and calls back on the main thread. restorePurchase does the same for an existing
 * purchase but passes no prize data. trackMagnusRevenue posts the revenue, publishes the coin
 * total and clears processingSku, so calls are expected in the order buy, registerPurchase,
 * trackMagnusRevenue.
 */
package com.bridatia.claw.base

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.bridatia.claw.billing.BillingManager
import com.bridatia.claw.feature.coins.model.CoinPurchase
import com.bridatia.claw.feature.coins.usecase.PostMagnumUseCase
import com.bridatia.claw.feature.coins.usecase.SavePurchaseSkuUseCase
import com.bridatia.claw.feature.coins.usecase.VerifyPurchaseUseCase
import com.bridatia.claw.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Subclasses decide which CoinPurchase belongs to a SKU through getPurchaseForSku.
 */
abstract class BasePurchaseViewModel(
    val billingManager: BillingManager,
    private val verifyPurchaseUseCase: VerifyPurchaseUseCase,
    private val savePurchaseSkuUseCase: SavePurchaseSkuUseCase,
    private val postMagnumUseCase: PostMagnumUseCase,
) : AppViewModel() {

    /**
     * Holds the params that the observing screen passes to the billing client to start the
     * purchase flow.
     */
    val buyEvent = SingleLiveEvent<BillingFlowParams>()

    /**
     * Shares the manager's own LiveData instance, so SKU details loaded by refetchData appear here
     * without being copied.
     */
    protected val skusWithSkuDetails: MutableLiveData<Map<String, SkuDetails>> =
        billingManager.skusWithSkuDetails

    /**
     * Null means the result was reset or verification did not succeed. Otherwise it holds the
     * number of coins granted.
     */
    private val _verificationResult = MutableLiveData<Long?>()
    val verificationResult: LiveData<Long?> = _verificationResult

    /**
     * Set by buy and cleared only by trackMagnusRevenue. While it is set, hasPurchaseInProgress
     * reports true.
     */
    private var processingSku: String? = null

    // Billing data is missing until the SKU details have been fetched at least once.
    fun ensureBillingIsReady() {
        if (skusWithSkuDetails.value.isNullOrEmpty()) {
            billingManager.create()
            billingManager.refetchData()
        }
    }

    abstract fun getPurchaseForSku(sku: String): CoinPurchase?

    fun buy(skuDetails: SkuDetails) {
        Timber.d("PurchaseViewModel: Purchasing product with sku: ${skuDetails.sku}")

        processingSku = skuDetails.sku
        val billingFlowParams =
            BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build()

        buyEvent.postValue(billingFlowParams)
        Timber.d("PurchaseViewModel: Posted billing params: ${billingFlowParams.sku} ${billingFlowParams.skuType}")
    }

    fun registerPurchase(
        purchases: List<Purchase>,
        prizeId: String?,
        prizePosition: Int?,
        onSuccess: (Purchase) -> Unit,
    ) {
        // Without a buy from this model, purchase updates are ignored.
        if (processingSku == null) return
        Timber.d("PurchaseViewModel: Verifying purchase $processingSku with backend")
        // Takes the first purchase whose SKU matches. If none matches, nothing happens and
        // processingSku stays set.
        val unprocessedPurchase = purchases.find { it.sku == processingSku } ?: return
        val sku = unprocessedPurchase.sku
        val token = unprocessedPurchase.purchaseToken
        Timber.d("PurchaseViewModel: Found unprocessed purchase with sku: $processingSku and token $token")

        // When verification fails, this method invokes no callback and does not consume the
        // purchase.
        viewModelScope.launch(Dispatchers.IO) {
            val verifyResult = verifyPurchaseUseCase(
                sku,
                token,
                prizeId,
                prizePosition
            )

            Timber.d("PurchaseViewModel: Purchase validation result: $verifyResult")
            if (verifyResult) {
                Timber.d("PurchaseViewModel: Consuming purchase $sku")
                val params = ConsumeParams.newBuilder()
                    .setPurchaseToken(token)
                    .build()
                // The purchase is consumed only after the backend accepts it, which lets the same
                // consumable SKU be bought again.
                billingManager.consumePurchase(params)
                savePurchaseSkuUseCase(sku)

                // Switches to the main thread so the callback can touch UI and LiveData.
                withContext(Dispatchers.Main) {
                    Timber.d("PurchaseViewModel: Purchase $sku consumed, success block fired")
                    onSuccess(unprocessedPurchase)
                }
            }
        }
    }

    /**
     * Unlike registerPurchase, this method never reads or changes processingSku, and it reports
     * failure by calling onSuccess with null.
     */
    fun restorePurchase(
        processedPurchase: Purchase,
        onSuccess: (String?) -> Unit,
    ) {
        val sku = processedPurchase.sku
        Timber.d("PurchaseViewModel: Verifying purchase $sku with backend")
        val token = processedPurchase.purchaseToken
        Timber.d("PurchaseViewModel: Found unprocessed purchase with sku: $sku and token $token")

        viewModelScope.launch(Dispatchers.IO) {
            val verifyResult = verifyPurchaseUseCase(
                sku,
                token,
                null,
                null,
            )

            Timber.d("PurchaseViewModel: Purchase validation result: $verifyResult")
            if (verifyResult) {
                Timber.d("PurchaseViewModel: Consuming purchase $sku")
                val params = ConsumeParams.newBuilder()
                    .setPurchaseToken(token)
                    .build()
                billingManager.consumePurchase(params)
                savePurchaseSkuUseCase(sku)

                withContext(Dispatchers.Main) {
                    Timber.d("PurchaseViewModel: Purchase $sku consumed, success block fired")
                    onSuccess(sku)
                }
            } else {
                withContext(Dispatchers.Main) {
                    onSuccess(null)
                }
            }
        }
    }

    fun hasPurchaseInProgress(): Boolean {
        return processingSku != null
    }

    protected fun getCoinPackSkus(): List<String> {
        return CoinPurchase.COIN_PACKS
    }

    fun trackMagnusRevenue(
        context: Context,
        sku: String,
        purchaseToken: String,
        usdPrice: Float,
        transactionId: String,
        totalCoins: Long
    ) {
        // setValue here requires the caller to be on the main thread. It clears any previous
        // result before the network call starts.
        _verificationResult.value = null
        viewModelScope.launch(Dispatchers.IO) {
            val result = postMagnumUseCase(
                context,
                sku,
                purchaseToken,
                usdPrice,
                transactionId
            )
            withContext(Dispatchers.Main) {
                // For example, if processingSku and sku are both the same pack, result is true and
                // totalCoins is 500, observers get 500. A false result or a different SKU gives
                // null.
                _verificationResult.value =
                    if (result && sku == processingSku) totalCoins else null
                // Cleared whatever the result is, which ends the purchase in progress.
                processingSku = null
            }
        }
    }
}
