/*
 * Drives coin purchases from a dialog: a click logs analytics and asks the view model to buy, and
 * its buyEvent then starts the billing flow on the host activity. Purchase updates from the
 * billing manager are registered with prize data when the view model reports a purchase in
 * progress, or else the first one is restored. In both cases the matching CoinPurchase is found by
 * SKU and sent to Adjust verification, where only a passed result sends success analytics and
 * revenue. A non-null verificationResult navigates to the subclass's success action, and
 * subclasses also supply progress display and prize data.
 */
package com.bridatia.claw.base

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import com.adjust.sdk.purchase.ADJPVerificationState
import com.adjust.sdk.purchase.AdjustPurchase
import com.android.billingclient.api.Purchase
import com.bridatia.claw.feature.coins.adapter.CoinsPurchaseAdapter
import com.bridatia.claw.feature.coins.model.CoinPurchase
import com.bridatia.claw.utils.navigateSafe

import kotlin.reflect.KClass

import org.koin.android.viewmodel.ext.android.viewModel

import timber.log.Timber

/**
 * Implements the coin adapter's click listener, so the adapter can route item clicks to
 * onPurchaseClicked.
 */
abstract class BasePurchaseDialogFragment<T : BasePurchaseViewModel>(
    clazz: KClass<T>
) : BaseDialogFragment(), CoinsPurchaseAdapter.PurchaseClickListener {

    /**
     * clazz goes to Koin's viewModel delegate so the subclass's concrete view model type is
     * resolved.
     */
    protected val purchaseViewModel: T by viewModel(
        clazz = clazz
    )
    /**
     * This is the same instance as purchaseViewModel, so subclasses reach their own members.
     */
    override val viewModel: T
        get() = purchaseViewModel

    /**
     * Called with true before a registration or restore starts and with false at the start of its
     * callback.
     */
    abstract fun switchProgressVisibility(visible: Boolean)

    /**
     * Returns the prize id and position, either possibly null, sent along with a new purchase
     * registration.
     */
    abstract fun getPrizeData(): Pair<String?, Int?>

    /**
     * Builds the navigation target used by dismissWithSuccess from the total coin count.
     */
    abstract fun getSuccessAction(totalCoins: Long): NavDirections

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are tied to viewLifecycleOwner, so they stop with the dialog's view; a null
        // SKU event or a detached activity skips the billing flow.
        purchaseViewModel.buyEvent.observe(viewLifecycleOwner) {
            val activity = getActivity()
            if (activity != null && it != null) {
                purchaseViewModel.billingManager.launchBillingFlow(activity, it)
            }
        }

        purchaseViewModel.billingManager.purchaseListUpdateEvent.observe(viewLifecycleOwner) { purchases ->
            if (purchases.isEmpty()) {
                return@observe
            }
            Timber.i("BasePurchaseDialogFragment: unprocessed purchases count ${purchases.size}")
            // A purchase started here is registered with prize data; otherwise the update is
            // treated as a leftover purchase to restore.
            if (purchaseViewModel.hasPurchaseInProgress()) {
                Timber.i("BasePurchaseDialogFragment: registering new purchase")
                switchProgressVisibility(true)
                // getPrizeData supplies the prize id and position that go with the registration.
                getPrizeData().let { (prizeId, prizePosition) ->
                    purchaseViewModel.registerPurchase(
                        purchases = purchases,
                        prizeId = prizeId,
                        prizePosition = prizePosition
                    ) { purchase ->
                        switchProgressVisibility(false)
                        // If no CoinPurchase matches the SKU, the callback returns without
                        // verification, with progress already hidden.
                        val sku = purchase.sku
                        val coinPurchase = purchaseViewModel.getPurchaseForSku(sku)
                            ?: return@registerPurchase
                        processCoinPurchase(requireContext(), purchase, coinPurchase)
                    }
                }
            } else {
                // Only the first purchase in the list is restored per update.
                purchases.firstOrNull()?.let { purchaseToRestore ->
                    Timber.i("BasePurchaseDialogFragment: restoring old purchase")
                    switchProgressVisibility(true)
                    purchaseViewModel.restorePurchase(purchaseToRestore) { restoredSkuDetails ->
                        switchProgressVisibility(false)
                        // A null SKU from restore ends the callback with progress hidden and
                        // nothing logged.
                        restoredSkuDetails ?: return@restorePurchase
                        Timber.i("BasePurchaseDialogFragment: registered purchase $restoredSkuDetails")
                        val coinPurchase =
                            purchaseViewModel.getPurchaseForSku(restoredSkuDetails)
                                ?: return@restorePurchase
                        // Restored purchases go straight to verification, so overrides of
                        // processCoinPurchase don't run for them.
                        verifyAndLogPurchaseEvent(
                            requireContext(),
                            purchaseToRestore,
                            coinPurchase
                        )
                    }
                }
            }
        }

        // Null results are ignored; each non-null total navigates away through dismissWithSuccess.
        purchaseViewModel.verificationResult.observe(viewLifecycleOwner) {
            it?.let {
                dismissWithSuccess(it)
            }
        }
    }

    override fun onPurchaseClicked(coinPurchase: CoinPurchase) {
        soundManager.playClickSound()
        // The waiting seconds are computed from the current time and go into the click event's
        // parameters.
        val waitingSecs = analytics.getWaitingSecs(System.currentTimeMillis())
        analytics.sendAllEvents(
            context = requireContext(),
            event = "Buy Coins Click",
            paramsMap = coinPurchase.getAnalyticsEventMap(waitingSecs),
            yandex = true,
            yandexEvent = "Buy coins click"
        )
        // Only requests the purchase; the billing flow is started by the buyEvent observer.
        purchaseViewModel.buy(coinPurchase.skuDetails)
    }

    /**
     * Hook for subclasses to act on a newly registered purchase; by default it only verifies and
     * logs.
     */
    protected open fun processCoinPurchase(
        context: Context,
        purchase: Purchase,
        coinPurchase: CoinPurchase
    ) {
        verifyAndLogPurchaseEvent(context, purchase, coinPurchase)
    }

    protected open fun verifyAndLogPurchaseEvent(
        context: Context,
        purchase: Purchase,
        coinPurchase: CoinPurchase
    ) {
        // Verification reports in a callback; any state other than passed sends no success event
        // and no revenue.
        AdjustPurchase.verifyPurchase(
            purchase.sku,
            purchase.purchaseToken,
            purchase.developerPayload
        ) { verificationInfo ->
            if (verificationInfo.verificationState == ADJPVerificationState.ADJPVerificationStatePassed) {
                analytics.sendEvent(
                    "Buy Coins Success",
                    coinPurchase.getAnalyticsEventMap(
                        analytics.getWaitingSecs(System.currentTimeMillis())
                    ),
                    true,
                    "Buy coins success"
                )
                // price is given in micros
                val revenue = coinPurchase.skuDetails.priceAmountMicros / 1_000_000.0
                // A priceAmountMicros of 4_990_000 gives 4.99, which Adjust also receives with the
                // SKU's currency code.
                analytics.trackAmplitudeRevenue(coinPurchase.skuDetails.sku, revenue)
                analytics.trackAdjustRevenue(
                    "Buy Coins Success",
                    revenue,
                    coinPurchase.skuDetails.priceCurrencyCode
                )
                // Reports the order with the hardcoded USD price and the coin count including
                // bonus coins.
                purchaseViewModel.trackMagnusRevenue(
                    context,
                    purchase.sku,
                    purchase.purchaseToken,
                    coinPurchase.usdPriceHardcode,
                    purchase.orderId,
                    coinPurchase.coinsWithBonusCoins
                )
            }
        }
    }

    protected fun closeWithClickSound() {
        soundManager.playClickSound()
        dismiss()
    }

    /**
     * Plays the open sound rather than the click sound, then navigates through navigateSafe to the
     * subclass's success action.
     */
    protected fun dismissWithSuccess(totalCoins: Long) {
        soundManager.playOpenSound()
        findNavController().navigateSafe(getSuccessAction(totalCoins))
    }

}
