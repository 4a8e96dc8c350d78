/*
 * Shows a single VIP coin pack offer in a dialog and starts its purchase through the shared
 * purchase base class. On view creation it asks the view model to prepare billing, then observes
 * coinPurchases, stores the first item in vipPurchase and writes its price and coin count into the
 * binding. Tapping the VIP button buys the stored item's skuDetails. A successful purchase moves
 * on to the delivery dialog, carrying the prize id and newbie flag this dialog received. Special
 * offers are switched off and no prize data is reported.
 */
package com.bridatia.claw.feature.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import com.bridatia.claw.R
import com.bridatia.claw.base.BasePurchaseDialogFragment
import com.bridatia.claw.databinding.FragmentVipClubBinding
import com.bridatia.claw.feature.coins.CoinPurchase

class VipClubDialogFragment :
    BasePurchaseDialogFragment<VipClubViewModel>(VipClubViewModel::class) {

    private val args: VipClubDialogFragmentArgs by navArgs()
    private var binding: FragmentVipClubBinding? = null
    private var vipPurchase: CoinPurchase? = null

    /**
     * Passes both received navigation arguments on unchanged, so the delivery dialog gets the same
     * prizeId and newbieWinFlow.
     */
    override fun getSuccessAction(coinPurchase: CoinPurchase): NavDirections =
        VipClubDialogFragmentDirections
            .replaceVipClubWithDeliveryDialog(args.prizeId, args.newbieWinFlow)

    override fun getSpecialOfferAction(offerId: String): NavDirections? = null

    override fun getPrizeData(): Pair<String?, Int?> = null to null

    override fun canShowSpecialOffer() = false

    override fun switchProgressVisibility(visible: Boolean) {
        binding?.progressBar?.visibility = if (visible) VISIBLE else GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVipClubBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            closeButton.setOnClickListener { dismissWithClickSound() }
            vipButton.setOnClickListener { buyVipOffer() }
        }

        viewModel.ensureBillingIsReady()
        // Only the first element is used; an empty list leaves vipPurchase null, so the VIP button
        // then only plays a click sound.
        viewModel.coinPurchases.observe(viewLifecycleOwner) { purchases ->
            purchases.firstOrNull()?.let { purchase ->
                vipPurchase = purchase
                setUpVipPurchase(purchase)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the binding here means later calls such as switchProgressVisibility fall through
        // the safe calls instead of touching destroyed views.
        binding = null
    }

    private fun setUpVipPurchase(vipPurchase: CoinPurchase) {
        binding?.apply {
            progressBar.visibility = GONE
            coinsLayout.visibility = VISIBLE
            vipPrice.text = getString(
                R.string.real_money_amount_with_currency,
                vipPurchase.realPrice
            )
            coins.text = vipPurchase.coins.toString()
            coinsText.visibility = VISIBLE
            vipPrice.visibility = VISIBLE
        }
    }

    private fun buyVipOffer() {
        soundManager.playClickSound()
        vipPurchase
            ?.let {
                analytics.sendEvent("Delivery option pop up VIP success", useSessionId = true)
                viewModel.buy(it.skuDetails)
            }
    }
}
