/*
 * Presents a choice between a VIP and a standard delivery option for a prize, then moves the user
 * on according to that choice. The choice is stored in the view model's isVipOptionSelected flag.
 * The two option rows write that flag, and the select button reads it. The standard price arrives
 * through the deliveryCost LiveData after getDeliveryCost is requested, and only then does it
 * replace the progress bar. The navigation arguments received here are passed on to the VIP club,
 * coin or delivery form dialogs.
 */
package com.bridatia.claw.feature.delivery.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentDeliveryOptionsBinding
import com.bridatia.claw.feature.delivery.vm.DeliveryOptionsViewModel
import com.bridatia.claw.utils.navigateSafe
import org.koin.android.viewmodel.ext.android.viewModel
import timber.log.Timber

class DeliveryOptionsDialogFragment : BaseDialogFragment() {

    override val viewModel: DeliveryOptionsViewModel by viewModel()
    private val args: DeliveryOptionsDialogFragmentArgs by navArgs()

    /**
     * Set only between onCreateView and onDestroyView. Every later access goes through binding?.,
     * so a click or update that arrives after the view is gone does nothing.
     */
    private var binding: FragmentDeliveryOptionsBinding? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This sits in onCreate, so it fires once per fragment instance and not again when the
        // view is recreated.
        analytics.sendEvent("Delivery option pop up open")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentDeliveryOptionsBinding.inflate(inflater, container, false)
        .also { binding = it }
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            closeButton.setOnClickListener { dismissWithClickSound() }
            vipOption.setOnClickListener { selectVip() }
            standardOption.setOnClickListener { selectStandard() }

            // Three outcomes. VIP opens the VIP club dialog. Standard with enough coins goes
            // straight to the delivery form. Standard without enough coins opens the coin dialog.
            selectButton.setOnClickListener {
                if (viewModel.isVipOptionSelected) {
                    analytics.sendEvent("Delivery option pop up VIP click")
                    openVipClubDialog()
                } else {
                    if (viewModel.canPayForDelivery()) {
                        analytics.sendEvent("Delivery option pop up for coins success")
                        replaceWithDeliveryForm()
                    } else {
                        analytics.sendEvent("Delivery option pop up for coins click")
                        openCoinDialog()
                    }
                }
            }
        }

        viewModel.profile.observe(viewLifecycleOwner) {
            Timber.i("Delivery options profile updated")
        }
        // Each emitted price goes to setupStandardDelivery, which skips values that are not
        // positive, so an early placeholder emission leaves the loading state untouched.
        viewModel.deliveryCost.observe(viewLifecycleOwner) { price ->
            setupStandardDelivery(price)
        }

        // Runs on every view creation, so the VIP row starts selected and the flag is reset to
        // true, even if the user had picked standard before the view was recreated.
        selectVip()

        // Requested after the observer is attached, so the resulting price reaches
        // setupStandardDelivery.
        viewModel.getDeliveryCost()
    }

    /**
     * Shows exactly one of the two selection markers. For example, isVip = false hides
     * vipOptionSelected and shows standardOptionSelected.
     */
    private fun updateForState(isVip: Boolean) {
        binding?.apply {
            vipOptionSelected.visibility = if (isVip) View.VISIBLE else View.GONE
            standardOptionSelected.visibility = if (isVip) View.GONE else View.VISIBLE
        }
    }

    /**
     * Passes on the prize arguments, plus the user's current VIP status taken from the view model.
     */
    private fun openCoinDialog() {
        findNavController().navigateSafe(
            DeliveryOptionsDialogFragmentDirections
                .actionDeliveryOptionsToCoinsDialog(
                    args.prizeId,
                    from = "profile order button",
                    newbiePrizeClaimFlow = args.newbiePrizeClaimFlow,
                    isDigitalPrize = args.isDigitalPrize,
                    imageUrl = args.imageUrl,
                    exchangeValue = args.exchangeValue,
                    fastDelivery = args.fastDelivery,
                    isVip = viewModel.isUserVip()
                )
        )
    }

    /**
     * A digital prize gets a dialog that receives only the prize id and the newbie flag. A
     * physical prize also carries the exchange value, fast delivery and image URL.
     */
    private fun replaceWithDeliveryForm() {
        if (args.isDigitalPrize) {
            findNavController().navigateSafe(
                DeliveryOptionsDialogFragmentDirections.replaceDeliveryOptionsWithDigitalDeliveryDialog(
                    prizeId = args.prizeId,
                    newbiePrizeClaimFlow = args.newbiePrizeClaimFlow
                )
            )
        } else {
            findNavController().navigateSafe(
                DeliveryOptionsDialogFragmentDirections.replaceDeliveryOptionsWithDeliveryDialog(
                    prizeId = args.prizeId,
                    exchangeValue = args.exchangeValue,
                    fastDelivery = args.fastDelivery,
                    imageUrl = args.imageUrl,
                    newbiePrizeClaimFlow = args.newbiePrizeClaimFlow
                )
            )
        }
    }

    private fun setupStandardDelivery(price: Long) {
        // A price not loaded yet (-1) or zero is ignored. The progress bar stays visible and the
        // price row stays hidden.
        if (price <= 0L) {
            return
        }

        binding?.apply {
            progressBar.visibility = View.GONE
            // Shown as the plain number with no formatting; for example, 150 becomes "150".
            standardPrice.text = price.toString()
            standardPriceLayout.visibility = View.VISIBLE
        }
    }

    private fun selectStandard() {
        // These two selectors are the only writers of the flag. Each updates the flag and the
        // markers together, so the select button's branch matches what the user sees.
        viewModel.isVipOptionSelected = false
        updateForState(false)
    }

    private fun selectVip() {
        viewModel.isVipOptionSelected = true
        updateForState(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view be collected while the fragment lives on; the
        // null-safe access elsewhere relies on this.
        binding = null
    }

    /**
     * Unlike the coin route, this passes expireTime and does not pass VIP status.
     */
    private fun openVipClubDialog() {
        findNavController().navigateSafe(
            DeliveryOptionsDialogFragmentDirections.actionDeliveryOptionsToVipClubDialog(
                prizeId = args.prizeId,
                imageUrl = args.imageUrl,
                newbiePrizeClaimFlow = args.newbiePrizeClaimFlow,
                expireTime = args.expireTime,
                exchangeValue = args.exchangeValue,
                isDigitalPrize = args.isDigitalPrize,
                fastDelivery = args.fastDelivery
            )
        )
    }
}
