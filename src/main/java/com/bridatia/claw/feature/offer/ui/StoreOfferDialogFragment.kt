/*
 * Shows a time-limited coin offer dialog and runs its purchase. The navigation arguments pick the
 * offer type, and the view model turns that type into the SKU and the analytics event names. The
 * observed coinPurchases list supplies the matching package, which is kept in purchase and drawn
 * into the views. Buying starts with viewModel.buy, and the rest of the flow lives in overrides of
 * BasePurchaseDialogFragment hooks. The binding and the countdown timer live from onCreateView to
 * onDestroyView, and later callbacks reach the views only through binding?.
 */
package com.bridatia.claw.feature.offer.ui

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.adjust.sdk.purchase.ADJPVerificationState
import com.adjust.sdk.purchase.AdjustPurchase
import com.android.billingclient.api.Purchase
import com.bridatia.claw.R
import com.bridatia.claw.base.BasePurchaseDialogFragment
import com.bridatia.claw.databinding.FragmentStoreOfferBinding
import com.bridatia.claw.feature.coins.model.CoinPurchase
import com.bridatia.claw.feature.offer.vm.OfferViewModel
import com.bridatia.claw.utils.ViewUtils
import com.bridatia.claw.utils.navigateSafe

class StoreOfferDialogFragment :
    BasePurchaseDialogFragment<OfferViewModel>(OfferViewModel::class) {

    /**
     * Non-null only between onCreateView and onDestroyView, so posted callbacks and timer ticks
     * use safe calls and do nothing once the view is gone.
     */
    private var binding: FragmentStoreOfferBinding? = null
    private val args: StoreOfferDialogFragmentArgs by navArgs()

    private var countDownTimer: CountDownTimer? = null
    /**
     * Stays null until coinPurchases delivers a package whose SKU matches the offer type, and
     * clicks before then buy nothing.
     */
    private var purchase: CoinPurchase? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shown event is sent only when the view model maps this offer type to an event.
        viewModel.shownEventForType(args.offerType)?.let { analytics.sendEvent(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentStoreOfferBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            closeButton.setOnClickListener { onDismiss() }
            buyButton.setOnClickListener { onOfferClicked() }
            offerBuyButton.setOnClickListener { onOfferClicked() }
            // The offer stays valid for 30 minutes after it was made
            countDownTimer = object : CountDownTimer(
                1800000L - (System.currentTimeMillis() - args.offerTs), 1000) {
                // Example: an offerTs from 10 minutes ago gives 1,200,000 ms, so the first tick
                // passes 1200 seconds to ViewUtils.secondsToTimeString. After 30 minutes the
                // length is zero or negative, and CountDownTimer goes straight to onFinish, which
                // shows the stub text.
                override fun onTick(millisUntilFinished: Long) {
                    binding?.timerText?.text = ViewUtils.secondsToTimeString(millisUntilFinished / 1000)
                }

                override fun onFinish() {
                    binding?.timerText?.text = getString(R.string.timer_stub)
                }
            }.also { it.start() }
            coinsAnimView.playAnimation()
        }
        viewModel.ensureBillingIsReady()

        viewModel.coinPurchases.observe(viewLifecycleOwner) { promoPackages ->
            val sku = viewModel.skuForType(args.offerType)
            // If no package matches, the list is ignored and the previous purchase and view values
            // stay in place.
            promoPackages.find { it.skuDetails.sku == sku }
                ?.let { p ->
                    purchase = p
                    setUpOffer(p)
                }
        }
        // Staggers the three small item animations at about 0, 500 and 1000 ms after the view is
        // laid out.
        view.post { binding?.offerItemSmall1?.playAnimation() }
        view.postDelayed({ binding?.offerItemSmall2?.playAnimation() }, 500)
        view.postDelayed({ binding?.offerItemSmall3?.playAnimation() }, 1000)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cancels the timer so it stops ticking once the view is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        binding = null
    }

    override fun processCoinPurchase(context: Context, purchase: Purchase,
                                     coinPurchase: CoinPurchase) {
        // Marks the offer as used before the base class processes the purchase.
        viewModel.setSpecialOfferUsed(args.offerType)
        super.processCoinPurchase(context, purchase, coinPurchase)
    }

    private fun setUpOffer(offerPurchase: CoinPurchase) {
        binding?.apply {
            val defCoins = offerPurchase.coins
            coinsDefault.text = defCoins.toString()
            coinsOffer.text = offerPurchase.coinsWithBonusCoins.toString()
            bonusText.text =
                getString(R.string.store_offer_bonus_d,
                    (offerPurchase.bonusCoins / defCoins.toFloat() * 100).toInt())
            offerBuyButton.text =
                getString(R.string.real_money_amount_with_currency, offerPurchase.realPrice)
        }
    }

    private fun onOfferClicked() {
        soundManager.playClickSound()
        // The click sound plays even when no matching package has loaded yet.
        val offer = purchase ?: return
        viewModel.clickEventForType(args.offerType)?.let { analytics.sendEvent(it) }
        viewModel.buy(offer.skuDetails)
    }

    private fun onDismiss() {
        soundManager.playOpenSound()
        // Closing routes to a confirm dialog and carries the offer timestamp, rather than
        // dismissing directly.
        val action = StoreOfferDialogFragmentDirections.actionSpecialOfferToConfirmDialog(
            args.offerTs
        )
        findNavController().navigateSafe(action)
    }

    override fun verifyAndLogPurchaseEvent(context: Context, purchase: Purchase,
                                           coinPurchase: CoinPurchase) {
        // Revenue and purchase analytics are sent only when Adjust reports that verification
        // passed.
        AdjustPurchase.verifyPurchase(purchase.sku, purchase.purchaseToken,
            purchase.developerPayload) { verificationInfo ->
            if (verificationInfo.verificationState == ADJPVerificationState.ADJPVerificationStatePassed) {
                // Offer types without a purchase event name skip all revenue tracking.
                val eventName = viewModel.purchaseEventForType(args.offerType) ?: return@verifyPurchase
                val timeAfterOffer = analytics.getWaitingSecs(
                    System.currentTimeMillis()
                )
                analytics.sendEvent(eventName, coinPurchase.getAnalyticsEventMap(timeAfterOffer))

                // priceAmountMicros counts millionths of the currency unit, so 4,990,000 becomes
                // 4.99.
                val price = coinPurchase.skuDetails.priceAmountMicros / 1e6
                analytics.trackAmplitudeRevenue(coinPurchase.skuDetails.sku, price)
                analytics.trackAdjustRevenue(
                    eventName, price,
                    coinPurchase.skuDetails.priceCurrencyCode
                )
                viewModel.trackMagnusRevenue(
                    context,
                    purchase.sku, purchase.purchaseToken,
                    coinPurchase.usdPriceHardcode, purchase.orderId, coinPurchase.coinsWithBonusCoins
                )
            }
        }
    }

    /**
     * Leads to the coins-received dialog with the total coin count.
     */
    override fun getSuccessAction(totalCoins: Long) =
        StoreOfferDialogFragmentDirections.actionSpecialOfferReplaceWithCoinsReceivedDialog(totalCoins)

    override fun switchProgressVisibility(visible: Boolean) {
        binding?.progressLayout?.root?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Supplies the prize id and position received through navigation.
     */
    override fun getPrizeData(): Pair<String?, Int> =
        args.prizeId to args.prizePosition
}
