/*
 * Shows a coin offer dialog in one of two layouts, chosen by the navigation argument offerType.
 * Type 3 shows a single offer card with staggered item animations. Any other type shows a top and
 * a bottom card, and type 4 also loads a second product. Offers are filled in when the view
 * model's coinPurchases list emits a product whose SKU matches the type, and taps are ignored
 * until then. processCoinPurchase and verifyAndLogPurchaseEvent override the base purchase hooks
 * to store a timestamp, verify the purchase with Adjust and send analytics and revenue. All view
 * access goes through the nullable binding, which is cleared in onDestroyView.
 */
package com.bridatia.claw.feature.offer.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import com.adjust.sdk.purchase.ADJPVerificationInfo
import com.adjust.sdk.purchase.ADJPVerificationState
import com.adjust.sdk.purchase.AdjustPurchase
import com.bridatia.claw.R
import com.bridatia.claw.base.BasePurchaseDialogFragment
import com.bridatia.claw.databinding.FragmentLoserOfferBinding
import com.bridatia.claw.feature.coins.model.CoinPurchase
import com.bridatia.claw.feature.offer.vm.OfferViewModel

class LoserOfferDialogFragment : BasePurchaseDialogFragment<OfferViewModel>(OfferViewModel::class) {

    override fun getPrizeData(): Pair<String?, Int?> = null to null

    private val args by navArgs<LoserOfferDialogFragmentArgs>()

    /**
     * Set in onCreateView and nulled in onDestroyView; every later access uses ?. so observer
     * updates and delayed animation posts that arrive after the view is gone do nothing.
     */
    private var binding: FragmentLoserOfferBinding? = null
    /**
     * Infinite beam rotation, kept so it can be cancelled before a new one starts and when the
     * view is destroyed; otherwise it would keep repeating.
     */
    private var beamAnimator: ObjectAnimator? = null

    /**
     * Product for the main offer, set by the coinPurchases observer; it stays null until a
     * matching SKU arrives, so clicks before then are ignored.
     */
    private var purchase: CoinPurchase? = null

    /**
     * Product for the bottom card, set only when offerType is 4 and the fixed second SKU is in the
     * list.
     */
    private var secondPurchase: CoinPurchase? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent in onCreate rather than onViewCreated, so the shown event fires once per fragment
        // instance and not on each view recreation; a null event for the type sends nothing.
        viewModel.shownEventForType(args.offerType)?.let {
            analytics.sendEvent(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoserOfferBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            closeButton.setOnClickListener {
                dismissWithClickSound()
            }
            // Type 3 keeps the default single-card layout; every other type hides it, shows the
            // alternative layout and title, and wires the top card to the main offer and the
            // bottom card to the second one.
            if (args.offerType == 3) {
                buyButton.setOnClickListener {
                    onDefaultOfferClicked()
                }
                offerBuyButton.setOnClickListener {
                    onDefaultOfferClicked()
                }
                coinsAnimView.playAnimation()
            } else {
                tryAgainLayout.visibility = View.GONE
                coinsTryAgain.visibility = View.GONE
                buyButton.visibility = View.GONE

                dontGiveUpLayout.visibility = View.VISIBLE
                coinsDontGiveUp.visibility = View.VISIBLE
                title.text = getString(R.string.loser_offer_title_alt)

                offerBuyButtonTop.setOnClickListener {
                    onDefaultOfferClicked()
                }
                offerBuyButtonBottom.setOnClickListener {
                    onAdditionalOfferClicked()
                }

                dragonView.visibility = View.VISIBLE
                dragonView.playAnimation()
                purseView.playAnimation()
                coinsPackAnimView.playAnimation()
            }
        }
        // Billing is prepared before observing so the product list can be filled; the observer
        // runs on each emission and re-applies the offers.
        viewModel.ensureBillingIsReady()
        viewModel.coinPurchases.observe(viewLifecycleOwner) {
            val sku = viewModel.skuForType(args.offerType)
            it.find { it.skuDetails.sku == sku }?.let { p ->
                purchase = p
                setUpOffer(p)
            }
            // Returning from the observer when the second SKU is missing only skips the bottom
            // card, because the main offer was already handled above.
            if (args.offerType == 4) {
                val secondSku = "650_coins_offer_tree_c2_lose_no_money"
                val found = it.find { it.skuDetails.sku == secondSku } ?: return@observe
                secondPurchase = found
                secondPurchase?.let { p ->
                    setUpSecondOffer(p)
                }
            }
        }
        // The small items start at 0, 500 and 1000 ms after layout for a staggered effect.
        if (args.offerType == 3) {
            // Start animations
            view.post {
                binding?.offerItemSmall1?.playAnimation()
            }
            view.postDelayed({
                binding?.offerItemSmall2?.playAnimation()
            }, 500)
            view.postDelayed({
                binding?.offerItemSmall3?.playAnimation()
            }, 1000)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        beamAnimator?.cancel()
        beamAnimator = null
        binding = null
    }

    override fun processCoinPurchase(
        context: Context,
        purchase: com.android.billingclient.api.Purchase,
        coinPurchase: CoinPurchase
    ) {
        // For type 4 the next VIP loser offer timestamp is stored before the base class handles
        // the purchase.
        if (args.offerType == 4) {
            viewModel.setNextVipLoserOfferTs()
        }
        super.processCoinPurchase(context, purchase, coinPurchase)
    }

    private fun setUpOffer(offerPurchase: CoinPurchase) {
        binding?.apply {
            val defaultCoins = offerPurchase.coins
            val offerCoins = offerPurchase.coinsWithBonusCoins
            val price = getString(
                R.string.real_money_amount_with_currency, offerPurchase.realPrice
            )
            if (args.offerType == 3) {
                coinsDefault.text = defaultCoins.toString()
                coinsOffer.text = offerCoins.toString()
                val bonusCoins = offerPurchase.bonusCoins
                // Bonus as a truncated percentage of the base coins: 500 coins with 150 bonus
                // gives 150 / 500 * 100 = 30.
                val bonusPercent = ((bonusCoins.toFloat() / defaultCoins) * 100).toInt()
                bonusText.text = getString(R.string.store_offer_bonus_d, bonusPercent)
                offerBuyButton.text = price
            } else {
                coinsDefaultTop.text = defaultCoins.toString()
                coinsOfferTop.text = offerCoins.toString()
                offerBuyButtonTop.text = price
            }

            // Cancelling first keeps a single animator when the observer calls this again; the
            // beam then turns 0 to 360 degrees every 10 seconds at constant speed, forever.
            beamAnimator?.cancel()
            beamAnimator = ObjectAnimator.ofFloat(beam, "rotation", 0f, 360f).also { animator ->
                animator.duration = 10_000
                animator.interpolator = LinearInterpolator()
                animator.repeatCount = Animation.INFINITE
                animator.start()
            }
        }
    }

    private fun setUpSecondOffer(offerPurchase: CoinPurchase) {
        binding?.apply {
            val defaultCoins = offerPurchase.coins
            val coinsOffer = offerPurchase.coinsWithBonusCoins
            val price = getString(
                R.string.real_money_amount_with_currency, offerPurchase.realPrice
            )
            coinsDefaultBottom.text = defaultCoins.toString()
            coinsOfferBottom.text = coinsOffer.toString()
            offerBuyButtonBottom.text = price
        }
    }

    private fun onDefaultOfferClicked() {
        // Both click handlers do nothing until the observer has found their product.
        purchase ?: return
        onOfferClicked(purchase!!)
    }

    private fun onAdditionalOfferClicked() {
        secondPurchase ?: return
        onOfferClicked(secondPurchase!!)
    }

    /**
     * Plays the click sound, sends the type's click events if there are any, then starts the
     * purchase flow for the product's SKU details.
     */
    private fun onOfferClicked(coinPurchase: CoinPurchase) {
        soundManager.playClickSound()
        viewModel.clickEventForType(args.offerType)?.let {
            analytics.sendAllEvents(requireContext(), it)
        }
        viewModel.buy(coinPurchase.skuDetails)
    }

    /**
     * Analytics and revenue are sent only when Adjust reports the purchase as passed, and only if
     * the view model has a purchase event for this offer type; otherwise nothing is logged.
     */
    override fun verifyAndLogPurchaseEvent(
        context: Context, purchase: com.android.billingclient.api.Purchase,
        coinPurchase: CoinPurchase
    ) {
        AdjustPurchase.verifyPurchase(
            purchase.sku,
            purchase.purchaseToken,
            purchase.developerPayload,
        ) { verificationResult: ADJPVerificationInfo ->
            if (verificationResult.verificationState == ADJPVerificationState.ADJPVerificationStatePassed) {
                val event =
                    viewModel.purchaseEventForType(args.offerType) ?: return@verifyPurchase
                val timeWaiting = analytics.getWaitingSecs(System.currentTimeMillis())
                analytics.sendEvent(event, coinPurchase.getAnalyticsEventMap(timeWaiting))
                // Converts micros to currency units: 1990000 micros gives 1.99.
                val revenue = coinPurchase.skuDetails.priceAmountMicros / 1000000.0
                val sku = coinPurchase.skuDetails.sku
                analytics.trackAmplitudeRevenue(sku, revenue)
                analytics.trackAdjustRevenue(
                    event, revenue, coinPurchase.skuDetails.priceCurrencyCode
                )
                viewModel.trackMagnusRevenue(
                    context = context,
                    sku = purchase.sku,
                    purchaseToken = purchase.purchaseToken,
                    usdPrice = coinPurchase.usdPriceHardcode,
                    transactionId = purchase.orderId,
                    totalCoins = coinPurchase.coinsWithBonusCoins
                )
            }
        }
    }

    /**
     * Passes the total coins, and whether this was offer type 3, to the coins received dialog this
     * action leads to.
     */
    override fun getSuccessAction(totalCoins: Long): NavDirections =
        LoserOfferDialogFragmentDirections
            .actionLoserOfferReplaceWithCoinsReceivedDialog(
                totalCoins, args.offerType == 3
            )

    /**
     * Shows or hides the progress overlay; does nothing once the view is gone.
     */
    override fun switchProgressVisibility(visible: Boolean) {
        binding?.progressLayout?.root?.apply {
            visibility = if (visible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
