/*
 * Shows a delivery form dialog that saves the user's profile and then orders delivery of a prize.
 * Pressing the order button calls updateProfile. A true profileUpdated then triggers placeOrder
 * with the prize id. A successful deliveryOrderResult either opens the success screen or first
 * claims the email reward, whose postEmailResult opens it. The spinners, progress overlay and
 * error fields are driven by DeliveryViewModel LiveData observed in onViewCreated. The nullable
 * binding is shared by every listener and observer, and exists only between onCreateView and
 * onDestroyView.
 */
package com.bridatia.claw.feature.delivery

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bridatia.claw.R
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentDeliveryFormBinding
import com.bridatia.claw.utils.input.InputError
import com.bridatia.claw.utils.navigateSafe
import com.bridatia.remote.api.Result
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.koin.android.viewmodel.ext.android.viewModel

class DeliveryFormDialogFragment : BaseDialogFragment() {
    override val viewModel: DeliveryViewModel by viewModel()
    private val args by navArgs<DeliveryFormDialogFragmentArgs>()

    private lateinit var phoneUtil: PhoneNumberUtil

    override val hasBackgroundTint: Boolean
        get() = false
    /**
     * Set in onCreateView and cleared in onDestroyView, so every later access goes through a null
     * check.
     */
    private var binding: FragmentDeliveryFormBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate, so it is ready before the profile observer in onViewCreated parses
        // a phone number.
        phoneUtil = PhoneNumberUtil.createInstance(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentDeliveryFormBinding.inflate(inflater, container, false).also {
        binding = it
        it.lifecycleOwner = this
        it.deliveryViewModel = viewModel
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val countrySpinnerAdapter = ArrayAdapter<String>(
            requireContext(),
            R.layout.item_spinner_simple
        )
        val provinceSpinnerAdapter = ArrayAdapter<String>(
            requireContext(),
            R.layout.item_spinner_simple
        )
        binding?.apply {
            closeButton.setOnClickListener {
                dismissWithClickSound()
            }

            codePicker.setOnCountryChangeListener {
                val countryCodeWithPlus = codePicker.selectedCountryCodeWithPlus
                viewModel.onPhoneCodeSelected(countryCodeWithPlus)
                flagIcon.setImageResource(codePicker.selectedCountryFlagResourceId)
            }

            checkbox.setOnCheckedChangeListener { _, isChecked ->
                soundManager.playClickSound()
                // The order button appears only while the checkbox is ticked, so an order cannot
                // start without it.
                orderButton.isVisible = isChecked
            }

            orderButton.setOnClickListener {
                // The progress overlay stays up until inputError, a failed profileUpdated or
                // deliveryOrderResult hides it.
                progressLayout.root.isVisible = true
                soundManager.playClickSound()
                viewModel.updateProfile()
            }

            provinceSpinner.adapter = provinceSpinnerAdapter
            provinceSpinner.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The selected province name, not its index, goes to the view model.
                    viewModel.onProvinceChanged(provinceSpinnerAdapter.getItem(position))
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    viewModel.onProvinceChanged(null)
                }

            }

            countrySpinner.adapter = countrySpinnerAdapter
            countrySpinner.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    viewModel.onCountryChanged(countrySpinnerAdapter.getItem(position))
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    viewModel.onCountryChanged(null)
                }

            }
        }

        viewModel.profile.observe(viewLifecycleOwner) {
            // flagIcon gets an image only in the country-change listener, so once a country is
            // chosen, later profile emissions leave the picker alone.
            if (binding?.flagIcon?.drawable != null) return@observe
            val phoneNumber = it.phone ?: return@observe
            try {
                // With no default region, only numbers in international form parse. For example,
                // "+44 20 7946 0000" gives country code 44, which maps to region "GB". A number
                // without a leading plus throws and is ignored below.
                val parsedNumber = phoneUtil.parse(phoneNumber, null)
                if (!phoneUtil.isValidNumber(parsedNumber)) return@observe
                val region = phoneUtil.getRegionCodeForCountryCode(parsedNumber.countryCode)
                binding?.codePicker?.setCountryForNameCode(region)
            } catch (e: NumberParseException) {
                return@observe
            }
        }

        viewModel.inputError.observe(viewLifecycleOwner) { error ->
            binding?.let { binding ->
                binding.progressLayout.root.isVisible = false
                // The overlay is hidden even for a null error, which clears the loading state
                // without showing anything.
                if (error == null) return@observe
                showMessage(error.resId)
                val input = when (error.errorField) {
                    InputError.ErrorField.EMAIL -> binding.emailInput
                    InputError.ErrorField.FIRST_NAME -> binding.firstNameInput
                    InputError.ErrorField.LAST_NAME -> binding.lastNameInput
                    InputError.ErrorField.PHONE -> binding.phoneInput
                    InputError.ErrorField.ADDRESS -> binding.addressInput
                    InputError.ErrorField.COUNTRY -> binding.cityInput
                    InputError.ErrorField.ZIP -> binding.zipInput
                    null -> null
                }
                // The same message goes on the matching input, so the field is marked as well as
                // announced.
                input?.error = getString(error.resId)
            }
            soundManager.playErrorSound()
        }
        viewModel.profileUpdated.observe(viewLifecycleOwner) {
            // The order is placed only after the profile save succeeds, so the delivery uses the
            // updated details.
            if (it) {
                viewModel.placeOrder(args.prizeId)
            } else {
                binding?.progressLayout?.root?.isVisible = false
                showMessage("Profile data update error")
                soundManager.playErrorSound()
            }
        }

        viewModel.deliveryOrderResult.observe(viewLifecycleOwner) {
            binding?.progressLayout?.root?.isVisible = false
            if (it.status == Result.Status.SUCCESS) {
                analytics.sendEvent("Delivery Request To Shopify")
                analytics.sendEvent("Order Delivery from Profile Success")
                // If the reward is already claimed, the success screen opens directly. Otherwise
                // it opens from the postEmailResult observer after claimEmailReward.
                if (viewModel.isEmailRewardClaimed) {
                    showSuccessDialog()
                } else {
                    viewModel.claimEmailReward()
                }
            } else {
                // A server message takes precedence over the generic failure string.
                val message = it.message ?: getString(R.string.order_delivery_failure)
                showMessage(message)
                soundManager.playErrorSound()
            }
        }
        viewModel.postEmailResult.observe(viewLifecycleOwner) {
            showSuccessDialog()
        }
        viewModel.countryOptions.observe(viewLifecycleOwner) {
            // An empty list leaves the spinner and its progress bar untouched, so loading keeps
            // showing.
            if (it.countries.isEmpty()) return@observe
            binding?.countryProgressBar?.isVisible = false
            val spinnerList = it.countries.map { it.name }.toMutableList()
            countrySpinnerAdapter.clear()
            countrySpinnerAdapter.addAll(spinnerList)
            binding?.countrySpinner?.setSelection(it.selectedIndex)
            // A selectedIndex of -1 means no country is preselected. That case, and a country with
            // no provinces, both clear the province so no stale value remains.
            if (it.selectedIndex == -1 || it.countries[it.selectedIndex].provinces.isEmpty()) {
                viewModel.onProvinceChanged(null)
            }
        }
        viewModel.provinceOptions.observe(viewLifecycleOwner) {
            // The province spinner shows only for more than one option. For example, a list of one
            // province hides it and leaves the adapter unchanged.
            binding?.provinceSpinner?.isVisible = it.provinces.size > 1
            if (it.provinces.size > 1) {
                val spinnerList = it.provinces.map { it.name }.toMutableList()
                provinceSpinnerAdapter.clear()
                provinceSpinnerAdapter.addAll(spinnerList)
                binding?.provinceSpinner?.setSelection(it.selectedIndex)
            }
        }

        if (args.newbieWinFlow) {
            // Runs after all listeners are attached, so its changes to the close button and dialog
            // are not overridden.
            setUpForNewbieWinFlow()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view be released. Observers tied to viewLifecycleOwner
        // stop too, so the null checks above guard the gap.
        binding = null
    }

    private fun setUpForNewbieWinFlow() {
        binding?.apply {
            // INVISIBLE rather than GONE keeps the layout space of the hidden close button.
            closeButton.visibility = View.INVISIBLE
            // disable back button when Newbie Win Flow.
            dialog?.setOnKeyListener { _, keyCode, event ->
                event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
            }
        }
        // Gives the dialog window a semi-transparent black backdrop for this flow.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(
            ContextCompat.getColor(requireContext(), R.color.black_50)))
    }

    private fun showSuccessDialog() {
        // Forwards newbieWinFlow so the success dialog knows which flow it ends.
        val action =
            DeliveryFormDialogFragmentDirections.actionDeliveryToOrderSuccessDialog(args.newbieWinFlow)
        // Navigation goes through navigateSafe, used for both the direct success path and the path
        // after the email reward.
        findNavController().navigateSafe(action)
    }
}
