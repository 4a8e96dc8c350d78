/*
 * Shows a VIP club purchase offer for a won prize and buys it through the shared purchase dialog
 * base. On view creation it loads the prize image and shows a countdown if the expiry time is
 * still ahead. It then asks the view model to ready billing and observes coin purchases, and the
 * first one emitted becomes the offer the VIP button buys. getSuccessAction maps the newbie-flow
 * and digital-prize arguments to the next delivery screen.
 */
package com.bridatia.claw.feature.delivery.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import com.android.billingclient.api.Purchase
import com.bridatia.claw.R
import com.bridatia.claw.base.BasePurchaseDialogFragment
import com.bridatia.claw.databinding.FragmentVipClubBinding
import com.bridatia.claw.feature.coins.model.CoinPurchase
import com.bridatia.claw.feature.delivery.vm.VipClubViewModel
import com.bridatia.claw.utils.ViewUtils
import com.bridatia.claw.utils.load

class VipClubDialogFragment : BasePurchaseDialogFragment<VipClubViewModel>(VipClubViewModel::class) {

    override fun getPrizeData(): Pair<String?, Int?> = null to null

    private var binding: FragmentVipClubBinding? = null
    private val args: VipClubDialogFragmentArgs by navArgs()

    /**
     * Stays null until coinPurchases emits a non-empty list. Until then, a VIP button tap only
     * plays the click sound.
     */
    private var purchase: CoinPurchase? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVipClubBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            closeButton.setOnClickListener {
                dismissWithClickSound()
            }

            vipButton.setOnClickListener {
                buyVipOffer()
            }

            prizeImage.load(requireContext(), args.imageUrl)
            // Remaining milliseconds until expiry. If expireTime is 1000 ms before now, this gives
            // -1000, so the timer views keep their layout visibility and get no text.
            val remainTime = args.expireTime - System.currentTimeMillis()
            if (remainTime > 0) {
                expireTimerBack.visibility = View.VISIBLE
                timerText.visibility = View.VISIBLE
                timerText.text = ViewUtils.msToDaysStringFull(remainTime)
            }
        }

        viewModel.ensureBillingIsReady()

        viewModel.coinPurchases.observe(viewLifecycleOwner) { vipPurchases ->
            vipPurchases.firstOrNull()?.let {
                purchase = it
                setUpVipPurchase(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getSuccessAction(totalCoins: Long): NavDirections {
        // The two flags give four cases. Newbie flow picks the replace-VipClub-and-options
        // actions, otherwise the replace-VipClub actions. A physical prize goes to the delivery
        // dialog with image, exchange value and fast delivery, while a digital one passes only the
        // prize ID and flag. For example, newbie true with digital false takes the first branch.
        return when {
            args.newbiePrizeClaimFlow && !args.isDigitalPrize -> {
                VipClubDialogFragmentDirections.replaceVipClubAndOptionsWithDeliveryDialog(
                    args.prizeId,
                    args.imageUrl,
                    args.exchangeValue,
                    args.fastDelivery,
                    args.newbiePrizeClaimFlow
                )
            }

            args.newbiePrizeClaimFlow && args.isDigitalPrize -> {
                VipClubDialogFragmentDirections.replaceVipClubAndOptionsWithDigitalDeliveryDialog(
                   args.prizeId,
                    args.newbiePrizeClaimFlow
                )
            }

            !args.newbiePrizeClaimFlow && !args.isDigitalPrize -> {
                VipClubDialogFragmentDirections.replaceVipClubWithDeliveryDialog(
                    args.prizeId,
                    args.imageUrl,
                    args.exchangeValue,
                    args.fastDelivery,
                    args.newbiePrizeClaimFlow
                )
            }

            else -> {
                VipClubDialogFragmentDirections.replaceVipClubWithDigitalDeliveryDialog(
                    args.prizeId,
                    args.newbiePrizeClaimFlow
                )
            }
        }
    }

    override fun verifyAndLogPurchaseEvent(context: Context, purchase: Purchase, coinPurchase: CoinPurchase) {
        // The timer success event is sent before the base verification and logging runs.
        if (args.fromExpireTimer) {
            analytics.sendEvent("Showcase Timer Buy Success")
        }

        super.verifyAndLogPurchaseEvent(context, purchase, coinPurchase)
    }

    override fun switchProgressVisibility(visible: Boolean) {
        binding?.progressBar?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setUpVipPurchase(vipPurchase: CoinPurchase) {
        binding?.apply {
            // Hides the progress bar once the price and coin count are filled in.
            progressBar.visibility = View.GONE
            vipPrice.text = getString(R.string.real_money_amount_with_currency, vipPurchase.realPrice)
            coins.text = vipPurchase.coins.toString()
        }
    }

    private fun buyVipOffer() {
        soundManager.playClickSound()
        val vipPurchase = purchase ?: return

        // The analytics event depends on whether the dialog was opened from the expiry timer.
        if (args.fromExpireTimer) {
            analytics.sendEvent("Showcase Timer Buy")
        } else {
            analytics.sendAllEvents(requireContext(),"Delivery option pop up VIP success")
        }

        viewModel.buy(vipPurchase.skuDetails)
    }
}
