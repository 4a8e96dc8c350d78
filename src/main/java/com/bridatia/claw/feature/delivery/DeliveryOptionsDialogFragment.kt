/*
 * Shows a dialog where the user picks VIP or standard delivery for a won prize, then routes on
 * that choice. It starts with VIP selected, asks the view model for the standard delivery cost,
 * and shows that price once a nonzero cost arrives. On confirm, VIP opens the VIP club dialog.
 * Standard opens the delivery form if the view model says the user can pay, and the coin dialog
 * otherwise. Every route passes on the prize id and newbie-win flag from this dialog's own
 * navigation arguments. The binding exists only between onCreateView and onDestroyView.
 */
package com.bridatia.claw.feature.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentDeliveryOptionsBinding
import com.bridatia.claw.utils.navigateSafe
import org.koin.android.viewmodel.ext.android.viewModel
import timber.log.Timber

class DeliveryOptionsDialogFragment: BaseDialogFragment() {

    override val viewModel: DeliveryOptionsViewModel by viewModel()

    private val args: DeliveryOptionsDialogFragmentArgs by navArgs()

    /**
     * Nullable so the view can be released in onDestroyView; every use goes through ?., so a late
     * callback after the view is gone changes nothing.
     */
    private var binding: FragmentDeliveryOptionsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.sendEvent("Delivery option pop up open")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val b = FragmentDeliveryOptionsBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            closeButton.setOnClickListener {
                dismissWithClickSound()
            }

            vipOption.setOnClickListener {
                selectVip()
            }

            standardOption.setOnClickListener {
                selectStandard()
            }

            selectButton.setOnClickListener {
                // The VIP branch is checked first, so while VIP is selected canPayForDelivery is
                // never consulted.
                when {
                    viewModel.isVip -> {
                        analytics.sendEvent("Delivery option pop up VIP click")
                        openVipClubDialog()
                    }
                    viewModel.canPayForDelivery() -> {
                        analytics.sendEvent("Delivery option pop up for coins success")
                        replaceWithDeliveryForm()
                    }
                    else -> {
                        analytics.sendEvent("Delivery option pop up for coins click")
                        openCoinDialog()
                    }
                }
            }
        }
        viewModel.profile.observe(viewLifecycleOwner) {
            Timber.i("Delivery options profile updated")
        }
        viewModel.deliveryCost.observe(viewLifecycleOwner) {
            setupStandardDelivery(it)
        }
        // Sets the default selection in both the view model and the layout before the cost
        // request, so isVip stays true until the user taps the standard option.
        selectVip()
        viewModel.getDeliveryCost()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, setupStandardDelivery and updateForState become no-ops instead of touching a
        // destroyed view.
        binding = null
    }

    private fun openVipClubDialog() {
        navigateSafe(
            findNavController(),
            DeliveryOptionsDialogFragmentDirections.actionDeliveryOptionsToVipClubDialog(
                args.prizeId,
                args.newbieWinFlow,
            )
        )
    }

    private fun openCoinDialog() {
        navigateSafe(
            findNavController(),
            DeliveryOptionsDialogFragmentDirections.actionDeliveryOptionsToCoinsDialog(
                prizeId = args.prizeId,
                prizePosition = -1,
                from = "profile order button",
                newbieWinFlow = args.newbieWinFlow,
            )
        )
    }

    private fun replaceWithDeliveryForm() {
        navigateSafe(
            findNavController(),
            DeliveryOptionsDialogFragmentDirections.replaceDeliveryOptionsWithDeliveryDialog(
                args.prizeId,
                args.newbieWinFlow,
            )
        )
    }

    private fun setupStandardDelivery(cost: Long) {
        // A zero cost means the price hasn't been loaded yet
        if (cost == 0L) {
            return
        }
        binding?.apply {
            // The spinner is hidden and the price shown only once a nonzero cost has passed the
            // check above.
            progressBar.visibility = View.GONE
            standardPrice.text = cost.toString()
            standardPriceLayout.visibility = View.VISIBLE
        }
    }

    private fun selectStandard() {
        viewModel.isVip = false
        updateForState(false)
    }

    private fun selectVip() {
        viewModel.isVip = true
        updateForState(true)
    }

    /**
     * Exactly one of the two selection markers is visible at a time, matching the flag just stored
     * in the view model.
     */
    private fun updateForState(isVip: Boolean) {
        binding?.apply {
            vipOptionSelected.visibility = if (isVip) View.VISIBLE else View.GONE
            standardOptionSelected.visibility = if (isVip) View.GONE else View.VISIBLE
        }
    }
}
