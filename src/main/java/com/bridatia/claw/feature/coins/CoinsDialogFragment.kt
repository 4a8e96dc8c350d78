/*
 * Coin-shop dialog built on a base purchase dialog. It logs a shown event, feeds the view model's
 * coin purchases into a list adapter, and supplies the prize data and navigation targets the base
 * class uses after a purchase or for a special offer. The navigation args carry the origin, prize
 * and flow flags into analytics, navigation and the special offer check.
 */
package com.bridatia.claw.feature.coins

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import com.bridatia.claw.R
import com.bridatia.claw.base.BasePurchaseDialogFragment
import com.bridatia.claw.databinding.FragmentCoinsBinding

class CoinsDialogFragment : BasePurchaseDialogFragment<CoinsPurchaseViewModel>(CoinsPurchaseViewModel::class) {

    private var binding: FragmentCoinsBinding? = null

    private val args: CoinsDialogFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sent from onCreate rather than onViewCreated, so it fires once per fragment instance,
        // not once per view.
        analytics.sendEvent(
            "Buy Popup Shown",
            mapOf("where" to args.from)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCoinsBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = CoinsPurchaseAdapter(this)

        binding?.run {
            // The layout's default title stays unless the newbie flag is set.
            if (args.newbieTitle) {
                title.setText(getString(R.string.coin_purchase_newbie_title))
            }

            closeButton.setOnClickListener { closeWithClickSound() }
            recyclerView.adapter = adapter
        }

        with(viewModel) {
            // Called on every view creation, before the purchases LiveData is observed.
            ensureBillingIsReady()

            // Observing with viewLifecycleOwner stops list updates once the view is destroyed.
            coinPurchases.observe(viewLifecycleOwner) { adapter.submitList(it) }
        }
    }

    override fun onDestroyView() {
        // The adapter is detached before super and the binding is cleared after it, so neither the
        // RecyclerView nor the fragment keeps view references past the view's lifetime.
        binding?.recyclerView?.adapter = null

        super.onDestroyView()

        binding = null
    }

    override fun getPrizeData(): Pair<String?, Int?> = Pair(args.prizeId, args.prizePosition)

    override fun switchProgressVisibility(visible: Boolean) {
        binding?.progressLayout?.root?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun getSuccessAction(coinPurchase: CoinPurchase): NavDirections {
        // The purchased dialog receives the total including bonus, so a regular 1000 pack shows
        // 1075.
        return CoinsDialogFragmentDirections.actionReplaceWithCoinsPurchasedDialog(
            coinPurchase.coinsWithBonusCoins,
            args.canShowSpecialOffer,
            args.prizeId,
            args.returnToRooms,
            args.newbieWinFlow
        )
    }

    override fun getSpecialOfferAction(offerId: String): NavDirections {
        return CoinsDialogFragmentDirections.actionCoinPurchaseToSpecialOfferDialog(offerId, true, args.prizeId, args.prizePosition, args.returnToRooms)
    }

    override fun canShowSpecialOffer(): Boolean {
        // The special offer is suppressed during the newbie win flow, even when the args allow it.
        return args.canShowSpecialOffer && !args.newbieWinFlow
    }
}
