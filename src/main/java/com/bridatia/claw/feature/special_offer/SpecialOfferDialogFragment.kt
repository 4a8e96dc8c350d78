/*
 * Shows a time-limited coin offer: it looks up the product whose SKU equals args.offerId among the
 * view model's coin purchases, fills the promo card from it, and counts down from the offer
 * timestamp the view model publishes. Either buy control sends a click event and calls
 * viewModel.buy, and the overrides here supply BasePurchaseDialogFragment with the success
 * destination, prize data and verified-purchase analytics. The binding and the timer exist only
 * between onCreateView and onDestroyView, so every UI write goes through the nullable binding.
 * Closing opens a confirm dialog instead of dismissing.
 */
package com.bridatia.claw.feature.special_offer

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.adjust.sdk.purchase.ADJPVerificationState
import com.adjust.sdk.purchase.AdjustPurchase
import com.android.billingclient.api.Purchase
import com.bridatia.claw.R
import com.bridatia.claw.base.BasePurchaseDialogFragment
import com.bridatia.claw.databinding.FragmentSpecialOfferBinding
import com.bridatia.claw.feature.coins.CoinPurchase
import com.bridatia.claw.utils.ViewUtils
import com.bridatia.claw.utils.navigateSafe

class SpecialOfferDialogFragment : BasePurchaseDialogFragment<SpecialOfferViewModel>(
    SpecialOfferViewModel::class
) {

    private val args: SpecialOfferDialogFragmentArgs by navArgs()

    /**
     * Non-null only while the view exists, so late timer or observer callbacks write nothing once
     * it is cleared.
     */
    var binding: FragmentSpecialOfferBinding? = null

    /**
     * Stays null until coinPurchases contains the offer's SKU, and while null, buy taps do nothing
     * beyond the click sound.
     */
    private var purchase: CoinPurchase? = null
    private var countDownTimer: CountDownTimer? = null

    /**
     * Leads to the coins-received dialog with the bonus-inclusive coin count, passing the prize
     * data from the arguments through unchanged.
     */
    override fun getSuccessAction(coinPurchase: CoinPurchase): NavDirections? {
        return SpecialOfferDialogFragmentDirections
            .actionSpecialOfferReplaceWithCoinsReceivedDialog(
                coinsBought = coinPurchase.coinsWithBonusCoins,
                skipAnim = false,
                prizeId = args.prizeId,
                returnToRooms = args.returnToRooms,
                onlyCoinCatcher = false
            )
    }

    /**
     * Marks the offer as used first, then hands the purchase to the base processing.
     */
    override fun processCoinPurchase(purchase: Purchase, coinPurchase: CoinPurchase) {
        viewModel.setSpecialOfferUsed()

        super.processCoinPurchase(purchase, coinPurchase)
    }

    override fun switchProgressVisibility(visible: Boolean) {
        binding?.progressLayout?.root?.isVisible = visible
    }

    override fun getPrizeData(): Pair<String?, Int> {
        return Pair(args.prizeId, args.prizePosition)
    }

    /**
     * Together with the null action below, this dialog asks for no further special offer of its
     * own.
     */
    override fun canShowSpecialOffer(): Boolean = false

    override fun getSpecialOfferAction(offerId: String): NavDirections? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The event name ends in 1 or 2 depending on eventTypeFirst; the same split is used for
        // the click and buy events.
        analytics.sendEvent(
            eventType = if (args.eventTypeFirst) "Special Offer Popup Shown 1" else
                "Special Offer Popup Shown 2"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSpecialOfferBinding.inflate(inflater, container, false)
        // The binding was assigned on the line above, so the non-null assertion holds here.
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run binding@{
            closeButton.setOnClickListener {
                onDismiss()
            }

            // Both buy controls share one handler, so the same checks and analytics apply to each.
            item.buyButton.setOnClickListener {
                onOfferClicked()
            }

            button.setOnClickListener {
                onOfferClicked()
            }
        }

        viewModel.run {
            ensureBillingIsReady()

            coinPurchases.observe(viewLifecycleOwner) {
                // Matches on SKU only; if no product matches, the previous purchase and promo card
                // are left as they were.
                val purchaseToSet = it.find { it.skuDetails.sku == args.offerId }

                if (purchaseToSet != null) {
                    purchase = purchaseToSet

                    setUpPromo(purchaseToSet)
                }
            }

            timestamp.observe(viewLifecycleOwner) {
                // A new timestamp replaces any running timer, so two timers never write to the
                // same text.
                countDownTimer?.cancel()

                val now = System.currentTimeMillis()

                // The offer lasts 30 minutes from its timestamp
                val duration = 1800000L

                // Example: a timestamp 600,000 ms old leaves 1,800,000 − 600,000 = 1,200,000 ms, a
                // 20-minute countdown; a timestamp older than 30 minutes gives a non-positive
                // value, and CountDownTimer then calls onFinish at once.
                val timeToSpecialOffer = duration - (now - it)

                countDownTimer = object : CountDownTimer(timeToSpecialOffer, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Whole seconds are passed on to the formatter, and the remaining
                        // milliseconds are dropped.
                        binding?.timerText?.text = ViewUtils.secondsToTimeString(
                            millisUntilFinished / 1000
                        )
                    }

                    override fun onFinish() {
                        binding?.timerText?.text = getString(R.string.timer_stub)
                    }
                }.start()
            }

            // Requested only after the observers are attached, so the timestamp it publishes
            // reaches the timer setup.
            getOfferTimestamp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops ticking once the view is gone, and clearing the reference lets the next view start
        // a fresh timer.
        countDownTimer?.cancel()
        countDownTimer = null

        binding = null
    }

    override fun logPurchaseEvent(purchase: Purchase, coinPurchase: CoinPurchase) {
        // Analytics and revenue are sent only when verification passes; any other result records
        // nothing.
        AdjustPurchase.verifyPurchase(
            purchase.sku,
            purchase.purchaseToken,
            purchase.developerPayload
        ) { verificationResult ->
            if (verificationResult.verificationState ==
                ADJPVerificationState.ADJPVerificationStatePassed
            ) {
                val waitingSecs = analytics.getWaitingSecs(System.currentTimeMillis())
                val eventType = if (args.eventTypeFirst)
                    "Special Offer Popup BUY Succesful 1"
                else
                    "Special Offer Popup BUY Succesful 2"

                analytics.sendEvent(
                    eventType = eventType,
                    eventParams = coinPurchase.getAnalyticsEventMap(waitingSecs)
                )

                // Converts micros to currency units, e.g. 4,990,000 becomes 4.99.
                val revenue = coinPurchase.skuDetails.priceAmountMicros / 1_000_000.0

                analytics.trackAmplitudeRevenue(coinPurchase.skuDetails.sku, revenue)

                analytics.trackAdjustRevenue(
                    eventType,
                    revenue,
                    coinPurchase.skuDetails.priceCurrencyCode
                )
            }
        }
    }

    private fun setUpPromo(promo: CoinPurchase) {
        binding?.run {
            item.price.text = promo.coins.toString()
            item.buyButton.text = getString(R.string.real_money_amount_with_currency,
                promo.realPrice
            )
            item.moneyImage.setImageResource(promo.image)

            promoCoins.text = promo.coinsWithBonusCoins.toString()

            val bonusCoins = promo.bonusCoins

            // A positive bonus shows the bonus row and switches the exchange and shipping texts to
            // their short forms; zero hides the row and keeps the long forms.
            val hasBonusCoins = bonusCoins > 0L

            item.bonusTextValue.text =
                getString(R.string.bonus_coins, promo.bonusCoins)

            item.bonusTextValue.isVisible = hasBonusCoins
            item.bonusText.isVisible = hasBonusCoins
            item.bonusTextDivider.isVisible = hasBonusCoins

            item.exchangeText.setText(
                if (hasBonusCoins)
                    R.string.exchange_short
                else
                    R.string.exchange
            )

            item.shippingText.setText(
                if (hasBonusCoins)
                    R.string.free_shipping_short
                else
                    R.string.free_shipping
            )
        }
    }

    private fun onOfferClicked() {
        soundManager.playClickSound()

        // Returns while the product is still unknown; the click sound has already played.
        purchase ?: return

        val eventType = if (args.eventTypeFirst)
            "Special Offer Popup BUY Click 1"
        else
            "Special Offer Popup BUY Click 2"

        analytics.sendEvent(
            eventType = eventType,
            includeParams = true
        )

        // The purchase was checked non-null just above, on the same thread.
        viewModel.buy(purchase!!.skuDetails)
    }

    private fun onDismiss() {
        soundManager.playOpenSound()

        // Closing leads to a confirm dialog and passes eventTypeFirst, so that dialog can tell
        // which offer variant it follows.
        val action = SpecialOfferDialogFragmentDirections
            .actionSpecialOfferToConfirmDialog(args.eventTypeFirst)

        findNavController().navigateSafe(action)
    }
}
