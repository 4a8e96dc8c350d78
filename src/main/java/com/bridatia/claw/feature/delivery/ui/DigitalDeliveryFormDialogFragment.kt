/*
 * Shows a dialog form that collects delivery details for a prize, then saves the profile and
 * places the order in two steps. Checking the checkbox reveals the order button, and clicking it
 * shows a progress overlay and calls updateProfile. The order is placed with the prize id only
 * after profileUpdated reports true. Input errors, a failed profile save and the order result each
 * hide the overlay. A successful order sends analytics events and navigates to the success dialog.
 */
package com.bridatia.claw.feature.delivery.ui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bridatia.claw.R
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentDigitalDeliveryFormBinding
import com.bridatia.claw.feature.delivery.vm.DigitalDeliveryViewModel
import com.bridatia.claw.utils.input.InputError
import com.bridatia.claw.utils.navigateSafe
import com.bridatia.remote.api.Result
import org.koin.android.viewmodel.ext.android.viewModel
import timber.log.Timber

class DigitalDeliveryFormDialogFragment : BaseDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroy, so the observers reach it only through safe
     * calls.
     */
    private var binding: FragmentDigitalDeliveryFormBinding? = null
    override val viewModel: DigitalDeliveryViewModel by viewModel()
    /**
     * prizeId identifies what is ordered, and newbiePrizeClaimFlow is passed on to the success
     * dialog.
     */
    private val args by navArgs<DigitalDeliveryFormDialogFragmentArgs>()

    override val hasBackgroundTint: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The lifecycle owner lets LiveData bound in the layout refresh, and deliveryViewModel
        // exposes the view model to the layout's bindings.
        binding = FragmentDigitalDeliveryFormBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = this
            it.deliveryViewModel = viewModel
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            closeButton.setOnClickListener { dismissWithClickSound() }

            // The order button is visible only while the box is checked, so an order can't start
            // unchecked.
            checkbox.setOnCheckedChangeListener { _, isChecked ->
                soundManager.playClickSound()
                orderButton.visibility = if (isChecked) View.VISIBLE else View.GONE
            }

            orderButton.setOnClickListener {
                // This overlay stays up until one of the observers below hides it on an error, on
                // a failed profile update or on the order result.
                progressLayout.root.visibility = View.VISIBLE
                soundManager.playClickSound()
                // Its outcome arrives through inputError or profileUpdated, not as a return value.
                viewModel.updateProfile()
            }
        }

        viewModel.profile.observe(viewLifecycleOwner) {
            Timber.i("Profile updated")
        }

        viewModel.inputError.observe(viewLifecycleOwner) { error ->
            binding?.apply {
                // The overlay is hidden before the null check, so it also goes away when the error
                // is cleared.
                progressLayout.root.visibility = View.GONE

                // No error to report: skip the message and the error sound
                if (error == null) return@observe

                showMessage(error.resId)

                // Only first name, last name and email have fields to mark; any other error field
                // gets just the message.
                val inputField = when (error.errorField) {
                    InputError.ErrorField.FIRST_NAME -> firstNameInput
                    InputError.ErrorField.LAST_NAME -> lastNameInput
                    InputError.ErrorField.EMAIL -> emailInput
                    else -> null
                }
                inputField?.error = getString(error.resId)
            }
            soundManager.playErrorSound()
        }

        // Chains the second step: on true the overlay stays visible while placeOrder runs, and its
        // result arrives in deliveryOrderResult.
        viewModel.profileUpdated.observe(viewLifecycleOwner) { hasProfileUpdated ->
            if (hasProfileUpdated) {
                viewModel.placeOrder(args.prizeId)
            } else {
                binding?.progressLayout?.root?.visibility = View.GONE
                showMessage("Profile data update error")
                soundManager.playErrorSound()
            }
        }

        viewModel.deliveryOrderResult.observe(viewLifecycleOwner) {
            binding?.progressLayout?.root?.visibility = View.GONE

            // Any status other than SUCCESS takes the error branch, which falls back to a string
            // resource when the result has no message.
            if (it.status == Result.Status.SUCCESS) {
                analytics.sendEvent("Delivery Request To Shopify")
                analytics.sendEvent(
                    "Order Delivery from Profile Success"
                )
                showSuccessDialog()
            } else {
                val errorMessage = it.message ?: getString(R.string.order_delivery_failure)
                showMessage(errorMessage)
                soundManager.playErrorSound()
            }
        }

        // This runs after all observers are registered, and it only changes the dialog's chrome.
        if (args.newbiePrizeClaimFlow) setUpForNewbieWinFlow()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    private fun setUpForNewbieWinFlow() {
        binding?.apply {
            // Swallow the back key so the prize claim can't be dismissed
            dialog?.setOnKeyListener { _, keyCode, event ->
                event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
            }
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            closeButton.visibility = View.INVISIBLE
        }

        // Dims the window background with a half-transparent black for this flow.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(requireContext(), R.color.black_50))
        )
    }

    private fun showSuccessDialog() {
        // The success dialog gets the same newbie flag, so it can tell which flow it follows.
        val action =
            DigitalDeliveryFormDialogFragmentDirections
                .actionDigitalDeliveryToOrderSuccessDialog(args.newbiePrizeClaimFlow)
        findNavController().navigateSafe(action)
    }
}
