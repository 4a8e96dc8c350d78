/*
 * Runs a dialog form where the user fills in delivery details and orders a prize. The layout is
 * bound to DeliveryViewModel, and each widget listener sends the user's choice back to it. The
 * order button shows a progress overlay and starts a profile update. The profileUpdated observer
 * then either places the order or opens the exchange dialog, and deliveryOrderResult opens the
 * success dialog or shows an error. The country and province spinners are filled from view-model
 * LiveData, and the phone country picker is set once from the saved profile phone. The binding
 * exists only between onCreateView and onDestroyView, so every later use of it goes through safe
 * calls.
 */
package com.bridatia.claw.feature.delivery.ui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bridatia.claw.R
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentDeliveryFormBinding
import com.bridatia.claw.feature.delivery.vm.DeliveryViewModel
import com.bridatia.claw.utils.input.InputError
import com.bridatia.claw.utils.navigateSafe
import com.bridatia.remote.api.Result
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.koin.android.viewmodel.ext.android.viewModel

class DeliveryFormDialogFragment : BaseDialogFragment() {
    override val viewModel: DeliveryViewModel by viewModel()
    /**
     * Null outside the view lifecycle; observers and listeners reach it with ?. so a late callback
     * does nothing instead of crashing.
     */
    private var binding: FragmentDeliveryFormBinding? = null
    private val args: DeliveryFormDialogFragmentArgs by navArgs()
    override val hasBackgroundTint: Boolean = false
    /**
     * Created in onCreate, which runs before onViewCreated registers the profile observer that
     * parses with it.
     */
    private lateinit var phoneUtil: PhoneNumberUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        phoneUtil = PhoneNumberUtil.createInstance(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeliveryFormBinding.inflate(inflater, container, false).apply {
            // Lets the layout's binding expressions observe the view model's LiveData and stop
            // with this fragment.
            lifecycleOwner = this@DeliveryFormDialogFragment
            deliveryViewModel = viewModel
        }

        // Safe to force here because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Both adapters start empty and are filled by the option observers further down; the
        // spinner listeners map a position back to a name through them.
        val countriesAdapter: ArrayAdapter<String> =
            ArrayAdapter(requireContext(), R.layout.item_spinner_simple)
        val provincesAdapter: ArrayAdapter<String> =
            ArrayAdapter(requireContext(), R.layout.item_spinner_simple)

        binding?.run {
            closeButton.setOnClickListener { dismissWithClickSound() }
            // Sends the dialling code with its plus sign to the view model and copies the flag
            // into flagIcon; the profile observer treats a flag already present there as "picker
            // already set".
            codePicker.setOnCountryChangeListener {
                val code = codePicker.selectedCountryCodeWithPlus
                viewModel.onPhoneCodeSelected(code)
                flagIcon.setImageResource(codePicker.selectedCountryFlagResourceId)
            }
            checkbox.setOnCheckedChangeListener { _, isChecked ->
                soundManager.playClickSound()
                // The order button is reachable only while the checkbox is ticked, and unticking
                // hides it again.
                orderButton.visibility = if (isChecked) View.VISIBLE else View.GONE
            }
            orderButton.setOnClickListener {
                // The overlay stays up until the inputError, profileUpdated or deliveryOrderResult
                // observer hides it, or until the fast-delivery branch does.
                progressLayout.root.visibility = View.VISIBLE
                soundManager.playClickSound()
                viewModel.updateProfile()
            }
            provinceSpinner.adapter = provincesAdapter
            provinceSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    viewModel.onProvinceChanged(null)
                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val name = provincesAdapter.getItem(position)
                    viewModel.onProvinceChanged(name)
                }
            }
            countrySpinner.adapter = countriesAdapter
            countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    viewModel.onCountryChanged(null)
                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val name = countriesAdapter.getItem(position)
                    viewModel.onCountryChanged(name)

                }
            }
        }
        with(viewModel) {
            // Once flagIcon holds a drawable, later profile emissions return early, so a country
            // the user picked is not overwritten by the stored phone.
            profile.observe(viewLifecycleOwner) { profile ->
                if (binding?.flagIcon?.drawable != null) return@observe

                profile.phone?.let { phoneNumber ->
                    try {
                        // With a null default region, libphonenumber accepts only numbers in
                        // international form with a leading plus. Anything else throws
                        // NumberParseException, which is caught below. A valid number with country
                        // code 41 gives region "CH" for the picker.
                        val swissNumberProto = phoneUtil.parse(phoneNumber, null)
                        if (phoneUtil.isValidNumber(swissNumberProto)) {
                            val nameCode =
                                phoneUtil.getRegionCodeForCountryCode(swissNumberProto.countryCode)
                            binding?.codePicker?.setCountryForNameCode(nameCode)
                        }
                    } catch (_: NumberParseException) {
                        // An unparsable number leaves the picker's country unchanged
                    }
                }
            }
            inputError.observe(viewLifecycleOwner) { error ->
                binding?.let {
                    with(it) {
                        // The overlay is hidden even for a null error, because this runs before
                        // the null check.
                        progressLayout.root.visibility = View.GONE

                        if (error == null) return@observe
                        showMessage(error.resId)
                        // Error fields not listed here map to null, so the message is still shown
                        // but no input is marked.
                        val view = when (error.errorField) {
                            InputError.ErrorField.EMAIL -> emailInput
                            InputError.ErrorField.FIRST_NAME -> firstNameInput
                            InputError.ErrorField.LAST_NAME -> lastNameInput
                            InputError.ErrorField.PHONE -> phoneInput
                            InputError.ErrorField.ADDRESS -> addressInput
                            InputError.ErrorField.CITY -> cityInput
                            InputError.ErrorField.ZIP -> zipInput

                            else -> null
                        }
                        view?.error = getString(error.resId)
                    }
                }
                // Reached only for a non-null error, or when binding is already null, since a null
                // error returns from the whole observer above.
                soundManager.playErrorSound()
            }
            profileUpdated.observe(viewLifecycleOwner) { updated ->
                if (updated) {
                    // A missing profile or address makes this false, which counts as outside the
                    // US.
                    val us = viewModel.profile.value?.address?.countryCode == "US"
                    // Fast delivery outside the US places no order here and leaves the flow to the
                    // exchange dialog. Every other case places the order for args.prizeId, and the
                    // result arrives through deliveryOrderResult.
                    if (args.fastDelivery && !us) {
                        binding?.progressLayout?.root?.visibility = View.GONE
                        showFastDeliveryExchangeDialog()
                    } else {
                        viewModel.placeOrder(args.prizeId)
                    }
                } else {
                    binding?.progressLayout?.root?.visibility = View.GONE
                    showMessage("Profile data update error")
                    soundManager.playErrorSound()
                }
            }
            deliveryOrderResult.observe(viewLifecycleOwner) { result ->
                binding?.progressLayout?.root?.visibility = View.GONE

                if (result.status == Result.Status.SUCCESS) {
                    // Both analytics events are sent only on success.
                    analytics.sendEvent("Delivery Request To Shopify")
                    analytics.sendEvent("Order Delivery from Profile Success")
                    showSuccessDialog()
                } else {
                    // The server's message is preferred; the string resource is the fallback when
                    // it is null.
                    showMessage(result.message ?: getString(R.string.order_delivery_failure))
                    soundManager.playErrorSound()
                }
            }
            countryOptions.observe(viewLifecycleOwner) { data ->
                if (data.countries.isEmpty()) return@observe

                binding?.countryProgressBar?.visibility = View.GONE
                val items = data.countries.map { it.name }.toMutableList()
                countriesAdapter.clear()
                countriesAdapter.addAll(items)
                binding?.countrySpinner?.setSelection(data.selectedIndex)

                // The -1 check runs first, so the list is never indexed with -1. When no country
                // is selected, or the selected one has no provinces, the view model's province is
                // cleared.
                if (data.selectedIndex == -1 ||
                    data.countries[data.selectedIndex].provinces.isEmpty()
                ) {
                    viewModel.onProvinceChanged(null)
                }
            }
            provinceOptions.observe(viewLifecycleOwner) { data ->
                binding?.provinceSpinner?.visibility =
                    if (data.provinces.size > 1) View.VISIBLE else View.GONE

                // With zero or one province the spinner is hidden and the adapter is left
                // unchanged, so it may still hold an earlier country's items.
                if (data.provinces.size > 1) {
                    val items = data.provinces.map { it.name }.toMutableList()
                    provincesAdapter.clear()
                    provincesAdapter.addAll(items)
                    binding?.provinceSpinner?.setSelection(data.selectedIndex)
                }
            }
        }

        // Runs after all the setup above, so its changes to the close button and dialog apply
        // last.
        if (args.newbiePrizeClaimFlow) setUpForNewbieWinFlow()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so observer callbacks after this point see null and skip their view
        // work.
        binding = null
    }

    private fun setUpForNewbieWinFlow() {
        // INVISIBLE rather than GONE, so the header keeps its layout space without the button.
        binding?.closeButton?.visibility = View.INVISIBLE
        // Swallows the back key so the dialog cannot be dismissed
        dialog?.setOnKeyListener { _, keyCode, event ->
            event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
        }
        // Gives this flow a dimmed window background.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(requireContext(),
                    R.color.black_50
                ))
        )
    }

    private fun showSuccessDialog() {
        // Passes the newbie-flow flag on to the success dialog.
        val direction = DeliveryFormDialogFragmentDirections
            .actionDeliveryToOrderSuccessDialog(args.newbiePrizeClaimFlow)
        findNavController().navigateSafe(direction)
    }

    private fun showFastDeliveryExchangeDialog() {
        // Forwards the prize id, image URL and exchange value from this dialog's arguments, plus a
        // literal true.
        val direction = DeliveryFormDialogFragmentDirections
            .actionDeliveryToExchangeDialog(
                args.prizeId,
                args.imageUrl,
                args.exchangeValue,
                true
            )
        findNavController().navigateSafe(direction)
    }
}
