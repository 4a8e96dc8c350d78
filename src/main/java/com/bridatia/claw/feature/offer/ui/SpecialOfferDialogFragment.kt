/*
 * Shows a coin offer dialog whose layout, analytics events and purchase bookkeeping all depend on
 * the integer offerType from the navigation arguments. On creation it marks that offer as used and
 * sends its shown event. Once the view exists, it styles the layout for the type, readies billing
 * and waits for the view model's coin purchases to contain the SKU mapped to that type. The
 * matching CoinPurchase is stored and fills the price labels and starts the rotating beam, and a
 * tap on either buy button starts billing with it. The overrides of the base purchase dialog add
 * per-type hooks: recording the next offer time, reporting verified revenue and naming the success
 * destination.
 */
package com.bridatia.claw.feature.offer.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import com.adjust.sdk.purchase.ADJPVerificationState
import com.adjust.sdk.purchase.AdjustPurchase
import com.android.billingclient.api.Purchase
import com.bridatia.claw.R
import com.bridatia.claw.base.BasePurchaseDialogFragment
import com.bridatia.claw.databinding.FragmentSpecialOfferBinding
import com.bridatia.claw.feature.coins.model.CoinPurchase
import com.bridatia.claw.feature.offer.vm.OfferViewModel
import com.bridatia.claw.utils.ViewUtils

class SpecialOfferDialogFragment : BasePurchaseDialogFragment<OfferViewModel>(OfferViewModel::class) {
    private val args: SpecialOfferDialogFragmentArgs by navArgs()

    private var binding: FragmentSpecialOfferBinding? = null
    private var beamAnimator: ObjectAnimator? = null
    /**
     * Stays null until the purchase list yields this type's SKU; until then, clicks only play the
     * click sound.
     */
    private var purchase: CoinPurchase? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Running in onCreate means this happens once per fragment instance, not on each view
        // recreation.
        viewModel.setSpecialOfferUsed(args.offerType)
        viewModel.shownEventForType(args.offerType)?.let {
            analytics.sendEvent(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSpecialOfferBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            closeButton.setOnClickListener { dismissWithClickSound() }
            buyButton.setOnClickListener { onOfferClicked() }
            offerBuyButton.setOnClickListener { onOfferClicked() }
            // Types other than 5, 6 and 7 match no branch and keep the inflated layout unchanged.
            when(args.offerType) {
                // best offer
                6 -> {
                    title.setText(getString(R.string.special_offer_title_best))
                    bonusImage.setAnimation(R.raw.anim_offer_25)
                    bonusImage.playAnimation()
                    bestOfferStub.visibility = View.VISIBLE

                    // Type 6 shows its own stub, so the standard coin, price and lower buy views
                    // are hidden, leaving buyButton's listener as the purchase path.
                    listOf(
                        coinsIconBack,
                        purseView,
                        coinsOffer,
                        coinsDefault,
                        priceLine,
                        offerItem,
                        offerBuyButton
                    ).forEach { it.visibility = View.GONE }

                    val lp = bonusImage.layoutParams as ViewGroup.MarginLayoutParams
                    lp.height = ViewUtils.dpToPx(240, requireContext())
                    bonusImage.layoutParams = lp
                }
                7 -> {
                    subtitle.visibility = View.VISIBLE
                    bonusImage.setAnimation(R.raw.anim_offer_30_purple)
                    val lp = bonusImage.layoutParams as ViewGroup.MarginLayoutParams
                    lp.topMargin = ViewUtils.dpToPx(100, requireContext())
                    lp.width = ViewUtils.dpToPx(300, requireContext())
                    bonusImage.layoutParams = lp
                    bonusImage.playAnimation()
                    purseView.playAnimation()
                }
                // default offer
                5 -> {
                    bonusImage.setAnimation(R.raw.anim_offer_30)
                    bonusImage.playAnimation()
                    purseView.playAnimation()
                }
            }
        }

        // The observer is bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.ensureBillingIsReady()
        viewModel.coinPurchases.observe(viewLifecycleOwner) { promoPackages ->
            val skuName = viewModel.skuForType(args.offerType)
            // If no package has the type's SKU, nothing is set up and purchase keeps its previous
            // value.
            promoPackages.firstOrNull { it.skuDetails.sku == skuName }?.let {
                purchase = it
                setUpOffer(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The animator repeats forever and references the beam view, so it is cancelled together
        // with releasing the binding.
        beamAnimator?.cancel()
        beamAnimator = null
        binding = null
    }

    override fun processCoinPurchase(context: Context, purchase: Purchase, coinPurchase: CoinPurchase) {
        when(args.offerType) {
            // Each type records its own next-offer timestamp before the base implementation runs.
            6 -> viewModel.setNextWinOfferTs(6)
            7 -> viewModel.setNextWinOfferTs(7)
            5 -> viewModel.setNextDefaultOfferTs()
        }
        super.processCoinPurchase(context, purchase, coinPurchase)
    }

    override fun getPrizeData(): Pair<String?, Int?> {
        // This dialog reports no prize, so both parts of the pair are null.
        return Pair(null, null)
    }

    private fun setUpOffer(offerPurchase: CoinPurchase) {
        binding?.apply {
            val coinsDef = offerPurchase.coins
            coinsDefault.text = coinsDef.toString()
            val coinsOff = offerPurchase.coinsWithBonusCoins
            val price = getString(R.string.real_money_amount_with_currency, offerPurchase.realPrice)
            // Type 6 hides coinsOffer and offerBuyButton, so their texts are filled only for the
            // other types.
            if (args.offerType != 6) {
                offerBuyButton.text = price
                coinsOffer.text = coinsOff.toString()
            }
            if (args.offerType == 7) {
                // The title shows only the bonus: with 1000 base coins and 1300 including the
                // bonus, it is formatted with 300.
                title.text = getString(R.string.special_offer_title_detail, coinsOff - coinsDef)
            }

            // The observer can fire again with a new list, and without this cancel a second
            // endless animator would keep running.
            beamAnimator?.cancel()
            beamAnimator = ObjectAnimator.ofFloat(beam, "rotation", 0f, 360f).apply {
                // One full turn every 10000 ms, which is a steady 36 degrees per second.
                duration = 10000
                interpolator = LinearInterpolator()
                repeatCount = ObjectAnimator.INFINITE
            }
            beamAnimator?.start()
        }
    }

    private fun onOfferClicked() {
        // The sound plays even when no purchase has loaded yet.
        soundManager.playClickSound()
        purchase?.let {
            val eventName = viewModel.clickEventForType(args.offerType)
            eventName?.let { analytics.sendAllEvents(requireContext(), it) }
            viewModel.buy(it.skuDetails)
        }
    }

    override fun verifyAndLogPurchaseEvent(context: Context, purchase: Purchase, coinPurchase: CoinPurchase) {
        AdjustPurchase.verifyPurchase(purchase.sku, purchase.purchaseToken, purchase.developerPayload) { verificationInfo ->
            if (verificationInfo.verificationState == ADJPVerificationState.ADJPVerificationStatePassed) {
                // A type with no purchase event name skips all revenue tracking, not just the
                // analytics event.
                val eventName = viewModel.purchaseEventForType(args.offerType) ?: return@verifyPurchase
                val currentTimeMs = System.currentTimeMillis()
                analytics.sendEvent(eventName, coinPurchase.getAnalyticsEventMap(analytics.getWaitingSecs(currentTimeMs)))
                // priceAmountMicros counts millionths of the currency unit, so 1990000 becomes
                // 1.99.
                val price = coinPurchase.skuDetails.priceAmountMicros.toDouble() / 1e6
                analytics.trackAmplitudeRevenue(coinPurchase.skuDetails.sku, price)
                analytics.trackAdjustRevenue(eventName, price, coinPurchase.skuDetails.priceCurrencyCode)
                viewModel.trackMagnusRevenue(context, purchase.sku, purchase.purchaseToken, coinPurchase.usdPriceHardcode, purchase.orderId, coinPurchase.coinsWithBonusCoins)
            }
        }
    }

    override fun getSuccessAction(totalCoins: Long): NavDirections {
        // The coins-received destination is given totalCoins as its only argument here.
        return StoreOfferDialogFragmentDirections.actionSpecialOfferReplaceWithCoinsReceivedDialog(totalCoins)
    }

    override fun switchProgressVisibility(visible: Boolean) {
        // Null-aware access means progress changes after onDestroyView are ignored.
        binding?.progressLayout?.root?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
