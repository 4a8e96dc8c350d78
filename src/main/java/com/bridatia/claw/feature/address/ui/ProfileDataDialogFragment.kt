/*
 * Shows a dialog for editing profile contact and address data, with ProfileDataViewModel bound
 * into the layout. Views push the user's choices into the view model: phone country code, country,
 * province, and the save action. LiveData observers push results back: the profile, the country
 * and province option lists, input errors and the update outcome. The PhoneNumberUtil created in
 * onCreate lets the profile observer preset the code picker from the stored phone number. The
 * binding exists only between onCreateView and onDestroyView, so later access goes through safe
 * calls.
 */
package com.bridatia.claw.feature.address.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.bridatia.claw.R
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentProfileDataBinding
import com.bridatia.claw.feature.address.vm.ProfileDataViewModel
import com.bridatia.claw.utils.input.InputError
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.koin.android.viewmodel.ext.android.viewModel

class ProfileDataDialogFragment : BaseDialogFragment() {

    override val viewModel: ProfileDataViewModel by viewModel()

    /**
     * Initialised in onCreate, which runs before onViewCreated registers the profile observer that
     * uses it.
     */
    private lateinit var phoneUtil: PhoneNumberUtil

    /**
     * Non-null only from onCreateView until onDestroyView clears it.
     */
    private var binding: FragmentProfileDataBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        phoneUtil = PhoneNumberUtil.createInstance(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = FragmentProfileDataBinding.inflate(inflater, container, false)
        // Lets LiveData used in the layout's binding expressions refresh the views.
        view.lifecycleOwner = this
        view.dataViewModel = viewModel
        binding = view

        return requireNotNull(binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both adapters start empty and hold plain names; the countryOptions and provinceOptions
        // observers fill them.
        val countryAdapter = ArrayAdapter<String>(requireContext(), R.layout.item_spinner_simple)
        val provinceAdapter = ArrayAdapter<String>(requireContext(), R.layout.item_spinner_simple)

        binding?.apply {
            closeButton.setOnClickListener {
                dismissWithClickSound()
            }
            codePicker.setOnCountryChangeListener {
                val selectedCode = codePicker.selectedCountryCodeWithPlus
                viewModel.onPhoneCodeSelected(selectedCode)
                // Once flagIcon has a drawable, the profile observer stops overriding the picker's
                // country.
                flagIcon.setImageResource(codePicker.selectedCountryFlagResourceId)
            }
            checkbox.setOnCheckedChangeListener { _, isChecked ->
                soundManager.playClickSound()
                // The save button appears only while the checkbox is checked, so this dialog can
                // call updateProfile only after the box is ticked.
                saveButton.visibility = if (isChecked) View.VISIBLE else View.GONE
            }
            saveButton.setOnClickListener {
                soundManager.playClickSound()
                viewModel.updateProfile()
            }
            provinceSpinner.adapter = provinceAdapter
            provinceSpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        val selectedProvince = provinceAdapter.getItem(position)
                        viewModel.onProvinceChanged(selectedProvince)
                    }

                    // A null province tells the view model that nothing is chosen.
                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        viewModel.onProvinceChanged(null)
                    }
                }
            countrySpinner.adapter = countryAdapter
            countrySpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        val selectedCountry = countryAdapter.getItem(position)
                        viewModel.onCountryChanged(selectedCountry)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        viewModel.onCountryChanged(null)
                    }
                }
        }

        // Runs only until a flag is shown. The number is parsed with a null default region, so
        // only numbers written in international form with a leading plus can parse. For a valid
        // number, the region for its calling code sets the picker. For example, calling code 1
        // gives region US.
        viewModel.profile.observe(viewLifecycleOwner) { profile ->
            if (binding?.flagIcon?.drawable != null) return@observe
            val numberStr = profile.phone ?: return@observe
            try {
                val phoneNumber = phoneUtil.parse(numberStr, null)
                if (!phoneUtil.isValidNumber(phoneNumber)) return@observe
                val region = phoneUtil.getRegionCodeForCountryCode(phoneNumber.countryCode)
                binding?.codePicker?.setCountryForNameCode(region)
            } catch (ignored: NumberParseException) {
                // An unparseable number leaves the picker's country unchanged
            }
        }

        // True shows the success message. False shows the failure message and also plays the error
        // sound.
        viewModel.profileUpdated.observe(viewLifecycleOwner) { updated ->
            if (updated) {
                showMessage(R.string.profile_update_success)
            } else {
                showMessage(R.string.profile_update_failure)
                soundManager.playErrorSound()
            }
        }
        // A null error is skipped. Fields outside the listed ones fall to the else branch: they
        // get the message and sound but no inline error.
        viewModel.inputError.observe(viewLifecycleOwner) { error ->
            if (error == null) return@observe

            showMessage(error.resId)
            binding?.apply {
                val errorInput = when (error.errorField) {
                    InputError.ErrorField.EMAIL -> emailInput
                    InputError.ErrorField.FIRST_NAME -> firstNameInput
                    InputError.ErrorField.LAST_NAME -> lastNameInput
                    InputError.ErrorField.ADDRESS -> addressInput
                    InputError.ErrorField.CITY -> cityInput
                    InputError.ErrorField.ZIP -> zipInput
                    else -> null
                }
                errorInput?.error = getString(error.resId)
            }

            soundManager.playErrorSound()
        }

        viewModel.countryOptions.observe(viewLifecycleOwner) { options ->
            if (options.countries.isEmpty()) return@observe

            binding?.countryProgressBar?.visibility = View.GONE
            val countryNames = options.countries.map { it.name }
            countryAdapter.clear()
            countryAdapter.addAll(countryNames)

            binding?.countrySpinner?.setSelection(options.selectedIndex)
            // The -1 check comes first so that countries is never indexed with -1. Either no
            // country or one without provinces clears the province.
            if (options.selectedIndex == -1 ||
                options.countries[options.selectedIndex].provinces.isEmpty()
            ) {
                viewModel.onProvinceChanged(null)
            }
        }

        // With zero or one province the spinner is hidden, and the adapter keeps its previous
        // contents.
        viewModel.provinceOptions.observe(viewLifecycleOwner) { options ->

            binding?.provinceSpinner?.visibility =
                if (options.provinces.size > 1) View.VISIBLE else View.GONE

            if (options.provinces.size > 1) {
                val provinceNames = options.provinces.map { it.name }
                provinceAdapter.clear()
                provinceAdapter.addAll(provinceNames)

                binding?.provinceSpinner?.setSelection(options.selectedIndex)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, since the views are destroyed while the fragment may live on.
        binding = null
    }
}
