/*
 * Shows a dialog where the user edits profile data (names, email, address, country, province and
 * phone code) held in ProfileDataViewModel, which the inflated layout also reads through data
 * binding. Listeners send each user choice and the save tap to the view model, and observers on
 * its LiveData fill the country and province spinners, preselect the phone region, show input
 * errors and report the save result. A successful save either shows a message or claims the email
 * reward, and a true reward result opens the rewarded email dialog. The binding is cleared in
 * onDestroyView, and all observers use the view lifecycle.
 */
package com.bridatia.claw.feature.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.navigation.fragment.findNavController
import com.bridatia.claw.R
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentProfileDataBinding
import com.bridatia.claw.feature.address.entity.CountryOptions
import com.bridatia.claw.feature.address.entity.ProvinceOptions
import com.bridatia.claw.utils.input.InputError
import com.bridatia.claw.utils.navigateSafe
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.koin.android.viewmodel.ext.android.viewModel

class ProfileDataDialogFragment : BaseDialogFragment() {

    override val viewModel by viewModel<ProfileDataViewModel>()

    private var binding: FragmentProfileDataBinding? = null

    /**
     * Created in onCreate, so it is ready before any observer below parses a phone number.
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
        return FragmentProfileDataBinding.inflate(inflater, container, false)
            .apply {
                // Setting the lifecycle owner lets the layout's bindings follow LiveData changes
                // in dataViewModel.
                lifecycleOwner = this@ProfileDataDialogFragment
                dataViewModel = viewModel
                binding = this
            }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val countryAdapter = ArrayAdapter<String>(requireContext(), R.layout.item_spinner_simple)
        val provinceAdapter = ArrayAdapter<String>(requireContext(), R.layout.item_spinner_simple)

        binding?.run {
            closeButton.setOnClickListener { dismissWithClickSound() }
            codePicker.setOnCountryChangeListener {
                val code = codePicker.selectedCountryCodeWithPlus
                viewModel.onPhoneCodeSelected(code)
                flagIcon.setImageResource(codePicker.selectedCountryFlagResourceId)
            }
            // The save button is only shown while the checkbox is checked, so updateProfile can't
            // be reached without it.
            checkbox.setOnCheckedChangeListener { _, isChecked ->
                soundManager.playClickSound()
                saveButton.visibility = if (isChecked) View.VISIBLE else View.GONE
            }
            saveButton.setOnClickListener {
                soundManager.playClickSound()
                viewModel.updateProfile()
            }

            provinceSpinner.adapter = provinceAdapter
            provinceSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                // Passes the display name at the chosen position, which is the province name
                // placed in provinceAdapter.
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    val item = provinceAdapter.getItem(position)
                    viewModel.onProvinceChanged(item)
                }

                // A cleared selection is reported as null, so the view model can drop the old
                // province.
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    viewModel.onProvinceChanged(null)
                }

            }

            countrySpinner.adapter = countryAdapter
            countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                // Passes the chosen country name, taken from countryAdapter as filled by the
                // countryOptions observer.
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    val item = countryAdapter.getItem(position)
                    viewModel.onCountryChanged(item)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    viewModel.onCountryChanged(null)
                }

            }
        }

        // Preselect the phone region from the stored number unless a flag is already shown
        viewModel.profile.observe(viewLifecycleOwner) { profile ->
            if (binding?.flagIcon?.drawable != null) return@observe
            val phone = profile.phone ?: return@observe

            try {
                // With a null default region only numbers in international form parse; a number
                // without a leading "+" and country code throws and is ignored below.
                val phoneNumber = phoneUtil.parse(phone, null)
                val isValid = phoneUtil.isValidNumber(phoneNumber)
                if (isValid) {
                    // Maps the calling code to its main region, for example +44 gives "GB", which
                    // the picker takes as its name code.
                    val regionCode = phoneUtil.getRegionCodeForCountryCode(phoneNumber.countryCode)
                    binding?.codePicker?.setCountryForNameCode(regionCode)
                }
            } catch (e: NumberParseException) {
                return@observe
            }
        }

        viewModel.profileUpdated.observe(viewLifecycleOwner) { success ->
            if (success) {
                // On success the reward is claimed only once; later saves just show the success
                // message.
                if (viewModel.isEmailRewardClaimed()) {
                    showMessage(R.string.profile_update_success)
                } else {
                    // The result arrives through postEmailResult, which opens the reward dialog
                    // when true.
                    viewModel.claimEmailReward()
                }
            } else {
                showMessage(R.string.profile_update_failure)
                soundManager.playErrorSound()
            }
        }

        viewModel.postEmailResult.observe(viewLifecycleOwner) {
            if (it) {
                showRewardedEmailDialog()
            }
        }

        viewModel.inputError.observe(viewLifecycleOwner) { error ->
            error ?: return@observe
            showMessage(error.resId)

            binding?.run {
                // Only these fields get an inline error; any other field shows just the message.
                val requester = when (error.errorField) {
                    InputError.ErrorField.EMAIL -> emailInput
                    InputError.ErrorField.FIRST_NAME -> firstNameInput
                    InputError.ErrorField.LAST_NAME -> lastNameInput
                    InputError.ErrorField.ADDRESS -> addressInput
                    InputError.ErrorField.CITY -> cityInput
                    InputError.ErrorField.ZIP -> zipInput
                    else -> null
                }

                requester?.error = getString(error.resId)
            }

            soundManager.playErrorSound()
        }

        viewModel.countryOptions.observe(viewLifecycleOwner) { options: CountryOptions ->
            if (options.countries.isEmpty()) return@observe
            binding?.countryProgressBar?.visibility = View.GONE

            val countries = options.countries.map { it.name }.toMutableList()
            countryAdapter.clear()
            countryAdapter.addAll(countries)
            binding?.countrySpinner?.setSelection(options.selectedIndex)

            // A selectedIndex of -1 short-circuits before the list lookup, and a country without
            // provinces also clears the province.
            if (options.selectedIndex == -1 || options.countries[options.selectedIndex].provinces.isEmpty()) {
                viewModel.onProvinceChanged(null)
            }
        }

        viewModel.provinceOptions.observe(viewLifecycleOwner) { options: ProvinceOptions ->
            binding?.provinceSpinner?.visibility = if (options.provinces.size > 1) View.VISIBLE else View.GONE
            if (options.provinces.size > 1) {
                val provinces = options.provinces.map { it.name }.toMutableList()
                provinceAdapter.clear()
                provinceAdapter.addAll(provinces)
                binding?.provinceSpinner?.setSelection(options.selectedIndex)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun showRewardedEmailDialog() {
        // The event is sent before navigating, so it is logged even if navigateSafe does not
        // navigate.
        analytics.sendEvent("reg free game pop up added free game profile")
        val direction = ProfileDataDialogFragmentDirections.actionProfileDataToRewardedEmailDialog()
        findNavController().navigateSafe(direction)
    }

}
