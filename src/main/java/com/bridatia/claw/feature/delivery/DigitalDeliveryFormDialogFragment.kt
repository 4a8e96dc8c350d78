/*
 * Collects delivery details for a prize and chains the order steps through view-model observers.
 * The order button shows a progress overlay and asks for a profile update. A true profileUpdated
 * then places the order for args.prizeId. A successful order result either opens the success
 * dialog or first claims the email reward, whose result opens it. Each failing stage hides the
 * overlay, shows a message and plays the error sound. The newbieWinFlow argument hides the close
 * button, swallows BACK and darkens the window background.
 */
package com.bridatia.claw.feature.delivery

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
import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentDigitalDeliveryFormBinding
import com.bridatia.claw.utils.input.InputError
import com.bridatia.claw.utils.navigateSafe
import com.bridatia.remote.api.Result
import org.koin.android.viewmodel.ext.android.viewModel
import timber.log.Timber

class DigitalDeliveryFormDialogFragment : BaseDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroy; every use goes through ?. or let, so callbacks
     * after clearing skip the view work.
     */
    private var binding: FragmentDigitalDeliveryFormBinding? = null
    val deliveryViewModel: DigitalDeliveryViewModel by viewModel()
    private val args by navArgs<DigitalDeliveryFormDialogFragmentArgs>()

    override val viewModel: AppViewModel
        get() = deliveryViewModel

    override val hasBackgroundTint: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentDigitalDeliveryFormBinding.inflate(inflater, container, false)
            .also {
                binding = it
                // A lifecycle owner lets layout expressions bound to deliveryViewModel follow its
                // LiveData.
                it.lifecycleOwner = this
                it.deliveryViewModel = deliveryViewModel
            }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.closeButton.setOnClickListener {
                dismissWithClickSound()
            }

            binding.checkbox.setOnCheckedChangeListener { _, checked ->
                soundManager.playClickSound()
                // Checking shows the order button, and unchecking removes it from layout with
                // GONE.
                binding.orderButton.visibility = if (checked) View.VISIBLE else View.GONE
            }

            binding.orderButton.setOnClickListener {
                // The overlay stays up until the inputError observer, a false profileUpdated or a
                // deliveryOrderResult hides it; a true profileUpdated keeps it up while placeOrder
                // runs.
                binding.progressLayout.root.visibility = View.VISIBLE
                soundManager.playClickSound()
                deliveryViewModel.updateProfile()
            }
        }

        deliveryViewModel.profile.observe(viewLifecycleOwner) {
            Timber.i("Profile updated")
        }

        deliveryViewModel.inputError.observe(viewLifecycleOwner) { error ->
            binding?.let { binding ->
                binding.progressLayout.root.visibility = View.GONE
                // The overlay is hidden even for a null error, but a null value returns before the
                // message and the error sound.
                error ?: return@observe
                showMessage(error.resId)
                // Fields with no matching input get only the toast-style message; a matching input
                // also shows the text inline.
                val targetInput = when (error.errorField) {
                    InputError.ErrorField.EMAIL -> binding.emailInput
                    InputError.ErrorField.FIRST_NAME -> binding.firstNameInput
                    InputError.ErrorField.LAST_NAME -> binding.lastNameInput
                    else -> null
                }
                targetInput?.error = getString(error.resId)
            }
            soundManager.playErrorSound()
        }

        deliveryViewModel.profileUpdated.observe(viewLifecycleOwner) { success ->
            if (success) {
                // The order is placed only after a successful profile update.
                deliveryViewModel.placeOrder(args.prizeId)
            } else {
                binding?.progressLayout?.root?.visibility = View.GONE
                showMessage("Profile data update error")
                soundManager.playErrorSound()
            }
        }

        deliveryViewModel.deliveryOrderResult.observe(viewLifecycleOwner) { result ->
            binding?.progressLayout?.root?.visibility = View.GONE
            if (result.status == Result.Status.SUCCESS) {
                analytics.sendEvent("Delivery Request To Shopify")
                analytics.sendEvent("Order Delivery from Profile Success")
                // If the email reward is already claimed, the success dialog opens at once;
                // otherwise the reward is claimed, and postEmailResult opens the dialog whatever
                // its value.
                if (deliveryViewModel.isEmailRewardClaimed())
                    showSuccessDialog()
                else
                    deliveryViewModel.claimEmailReward()
            } else {
                // The result's own message wins; the string resource is used only when it is null.
                val errorMsg = result.message ?: getString(R.string.order_delivery_failure)
                showMessage(errorMsg)
                soundManager.playErrorSound()
            }
        }

        deliveryViewModel.postEmailResult.observe(viewLifecycleOwner) {
            showSuccessDialog()
        }

        // Runs after the listeners are set, so its INVISIBLE close button overrides the layout's
        // state.
        if (args.newbieWinFlow) setUpForNewbieWinFlow()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    private fun setUpForNewbieWinFlow() {
        binding?.let { binding ->
            binding.closeButton.visibility = View.INVISIBLE
            // Returns true, consuming the event, only for a BACK key-down; other keys and actions
            // fall through to default handling.
            dialog?.setOnKeyListener { _, keyCode, event ->
                event.action == KeyEvent.ACTION_DOWN &&
                        keyCode == KeyEvent.KEYCODE_BACK // Disabling Device BACK button
            }
        }
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(requireContext(), R.color.black_50))
        )
    }

    private fun showSuccessDialog() {
        // Passes newbieWinFlow on so the success dialog follows the same flow.
        navigateSafe(
            findNavController(),
            DigitalDeliveryFormDialogFragmentDirections.actionDigitalDeliveryToOrderSuccessDialog(
                args.newbieWinFlow
            )
        )
    }
}
