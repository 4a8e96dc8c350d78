/*
 * Shows the coin-purchase popup. It logs that the popup was shown, fills a list with the view
 * model's coin purchases, and gives the base purchase dialog its prize data, a progress overlay
 * and the screen to open after a successful purchase. Closing the popup may open a welcome offer
 * dialog instead of just dismissing. The navigation arguments decide which branches run.
 */
package com.bridatia.claw.feature.coins.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.bridatia.claw.R
import com.bridatia.claw.base.BasePurchaseDialogFragment
import com.bridatia.claw.databinding.FragmentCoinsBinding
import com.bridatia.claw.feature.coins.adapter.CoinsPurchaseAdapter
import com.bridatia.claw.feature.coins.vm.CoinsPurchaseViewModel
import com.bridatia.claw.utils.navigateSafe

class CoinsDialogFragment : BasePurchaseDialogFragment<CoinsPurchaseViewModel>(CoinsPurchaseViewModel::class) {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the view hierarchy is not held after
     * the view is gone.
     */
    private var binding: FragmentCoinsBinding? = null

    private val args: CoinsDialogFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent from onCreate, so it fires once per fragment instance and not each time the view is
        // recreated.
        analytics.sendEvent(
            "Buy Popup Shown",
            mapOf("where" to args.from)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCoinsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val coinPurchaseAdapter = CoinsPurchaseAdapter(this)

        binding?.apply {
            if (args.newbieTitle) {
                title.text = getString(R.string.coin_purchase_newbie_title)
            }
            closeButton.setOnClickListener { close() }
            recyclerView.adapter = coinPurchaseAdapter
        }

        viewModel.ensureBillingIsReady()

        viewModel.coinPurchases.observe(viewLifecycleOwner) {
            coinPurchaseAdapter.submitList(it)
        }
    }

    private fun close() {
        // The newbie prize claim flow and VIP users close straight away. Otherwise offer type 1 is
        // checked before type 2, and the first one with a non-null start timestamp opens its
        // offer. If neither has one, the popup closes.
        if (args.newbiePrizeClaimFlow || args.isVip) {
            closeWithClickSound()
            return
        }
        viewModel.getWelcomeOfferStartTs(1)?.let {
            openOfferDialog(it, 1)
            return
        }
        viewModel.getWelcomeOfferStartTs(2)?.let {
            openOfferDialog(it, 2)
            return
        }
        closeWithClickSound()
    }

    override fun onDestroyView() {
        // The adapter was built with this fragment, so it is detached before super and the binding
        // is cleared afterwards, which lets the view be released.
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
        binding = null
    }

    override fun getPrizeData(): Pair<String?, Int> {
        return Pair(args.prizeId, args.prizePosition)
    }

    override fun switchProgressVisibility(visible: Boolean) {
        binding?.progressLayout?.root?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun getSuccessAction(totalCoins: Long): NavDirections {
        val prizeId = args.prizeId
        // A delivery screen replaces this dialog only when a prize id is present and the newbie
        // claim flow is active. Digital prizes go to the digital delivery dialog, and other prizes
        // go to the delivery dialog with image, exchange value and fast-delivery flag. Every other
        // case shows the purchased dialog with totalCoins.
        return if (prizeId != null && args.newbiePrizeClaimFlow) {
            if (args.isDigitalPrize) {
                CoinsDialogFragmentDirections.replaceCoinsWithDigitalDeliveryDialog(prizeId, args.newbiePrizeClaimFlow)
            } else {
                CoinsDialogFragmentDirections.replaceCoinsWithDeliveryDialog(
                    prizeId, args.imageUrl, args.exchangeValue, args.fastDelivery, args.newbiePrizeClaimFlow
                )
            }
        } else {
            CoinsDialogFragmentDirections.actionReplaceWithCoinsPurchasedDialog(totalCoins, args.returnToRooms)
        }
    }

    private fun openOfferDialog(offerStartTs: Long, offerType: Int) {
        // Passes along the prize id and position so that the offer dialog keeps the same prize
        // context.
        val directions = CoinsDialogFragmentDirections.actionCoinPurchaseToStoreOfferDialog(
            offerType,
            args.prizeId,
            args.prizePosition,
            offerStartTs
        )
        findNavController().navigateSafe(directions)
    }

}
