/*
 * Keeps an editable user profile for a form and derives the country and province picker choices
 * from it. A profile stream from a use case fills `_profile`, and the edit handlers replace it
 * with a copy that changes one field. `profile` passes on only values that differ from the last
 * one it emitted. Country options combine that profile with the loaded country list, and province
 * options are mapped from the country options. `updateProfile` validates the current profile and
 * reports either an input error or whether the save succeeded, and `initialise` must run to start
 * loading.
 */
package com.bridatia.claw.feature.address.vm

import android.text.Editable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope

import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.feature.address.model.Address
import com.bridatia.claw.feature.address.model.CountryOptions
import com.bridatia.claw.feature.address.model.ProvinceOptions
import com.bridatia.claw.feature.profile.model.Profile
import com.bridatia.claw.feature.profile.usecase.FetchProfileUseCase
import com.bridatia.claw.feature.profile.usecase.GetProfileFlowUseCase
import com.bridatia.claw.feature.profile.usecase.ShopifyCountriesUseCase
import com.bridatia.claw.feature.profile.usecase.UpdateProfileUseCase
import com.bridatia.claw.utils.combineWith
import com.bridatia.claw.utils.input.InputError
import com.bridatia.claw.utils.input.InputValidator
import com.bridatia.remote.api.Result
import com.bridatia.remote.api.user.entity.Country

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class ProfileDataViewModel(
    protected val updateProfileUseCase: UpdateProfileUseCase,
    private val getProfileFlowUseCase: GetProfileFlowUseCase,
    private val fetchProfileUseCase: FetchProfileUseCase,
    private val getShopifyCountriesUseCase: ShopifyCountriesUseCase,
    protected val inputValidator: InputValidator
) : AppViewModel() {

    /**
     * Set on the main thread after each save attempt, and true only when the result status is
     * SUCCESS.
     */
    val _profileUpdated = MutableLiveData<Boolean>()
    val profileUpdated: LiveData<Boolean> = _profileUpdated

    /**
     * Starts as a default `Profile()` rather than null.
     */
    private val _profile = MutableLiveData<Profile>(Profile())
    val profile: LiveData<Profile> = _profile.distinctUntilChanged()

    protected val _inputError = MutableLiveData<InputError>()
    val inputError: LiveData<InputError> = _inputError

    private val _shopifyCountries = MutableLiveData<List<Country>>()
    /**
     * The country stub is put at index 0, and the list stays empty until countries load. For
     * example, with countries [CA, US] and profile code "US", the options are [stub, CA, US] and
     * the selected index is 2. With no matching code, `indexOf(null)` gives -1.
     */
    val countryOptions: LiveData<CountryOptions> = profile.combineWith(_shopifyCountries) { profile, shopifyCountries ->
        val options = shopifyCountries?.toMutableList()?.apply { add(0, Address.countryStub) } ?: emptyList()
        val selectedCountry = options.firstOrNull { profile?.address?.countryCode == it.code }
        CountryOptions(options, options.indexOf(selectedCountry))
    }

    /**
     * A selected index of -1 falls back to the stub's provinces. The province code is read from
     * `profile.value` rather than passed in, so this is recomputed only when country options emit.
     * If no code matches, the index is that of the province stub, which is 0.
     */
    val provinceOptions = Transformations.map(countryOptions) {
        val country = if (it.selectedIndex == -1) Address.countryStub else it.countries[it.selectedIndex]
        val options = country.provinces.toMutableList().also {
            it.add(0, Address.provinceStub)
        }

        val selectedProvince = options.firstOrNull { profile.value?.address?.provinceCode == it.code }

        ProvinceOptions(options, options.indexOf(selectedProvince ?: Address.provinceStub))
    }

    override fun initialise() {
        super.initialise()

        // Each profile the flow emits replaces the current value, including any edits not yet
        // saved.
        viewModelScope.async {
            getProfileFlowUseCase().collect {
                _profile.value = it
            }
        }

        viewModelScope.async {
            fetchProfileUseCase()
        }

        viewModelScope.async {
            // The countries are loaded on the IO dispatcher, and the value is set back on the main
            // thread because `LiveData.value` must be set there.
            viewModelScope.launch(Dispatchers.IO) {
                val shopifyCountries = getShopifyCountriesUseCase()
                withContext(Dispatchers.Main) {
                    _shopifyCountries.value = shopifyCountries
                }
            }
        }
    }

    open fun updateProfile() {
        val profile = profile.value
        // A missing profile is reported as an email error.
        if (profile == null) {
            _inputError.value = InputError.Email
            return
        }

        // A non-null validator result stops the save and is shown as the error.
        inputValidator.validateProfile(profile)?.let {
            _inputError.value = it
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            val result = updateProfileUseCase(profile)
            withContext(Dispatchers.Main) {
                _profileUpdated.value = result.status == Result.Status.SUCCESS
            }
        }
    }

    fun onEmailChanged(editable: Editable) {
        // The value is set at once, so a later edit builds on this profile.
        _profile.value = profile.value?.copy(email = editable.toString())
    }

    fun onNameChanged(editable: Editable) {
        _profile.value = profile.value?.copy(firstName = editable.toString())
    }

    fun onLastNameChanged(editable: Editable) {
        _profile.value = profile.value?.copy(lastName = editable.toString())
    }

    /**
     * A phone that already starts with the code is kept. Otherwise the phone becomes just the
     * code: with "+1555", picking "+1" keeps it, while picking "+44" gives "+44".
     */
    fun onPhoneCodeSelected(countryCode: String) {
        if (profile.value?.phone?.startsWith(countryCode) == true) return
        _profile.value = profile.value?.copy(phone = countryCode)
    }

    fun onPhoneChanged(editable: Editable) {
        _profile.value = profile.value?.copy(phone = editable.toString())
    }

    fun onStreetChanged(editable: Editable) {
        // Edits to address fields are dropped when the profile has no address.
        val address = profile.value?.address?.copy(street = editable.toString()) ?: return
        _profile.value = profile.value?.copy(address = address)
    }

    fun onCityChanged(editable: Editable) {
        val address = profile.value?.address?.copy(city = editable.toString()) ?: return
        _profile.value = _profile.value?.copy(address = address)
    }

    fun onCountryChanged(value: String?) {
        // The country is matched by display name, so a null or unknown name clears both the
        // country and its code.
        val country = _shopifyCountries.value?.firstOrNull { it.name == value }
        if (value == null || country == null) {
            val address = profile.value?.address?.copy(country = null, countryCode = null) ?: return
            _profile.value = _profile.value?.copy(address = address)
        } else {
            val address = profile.value?.address?.copy(country = country.name, countryCode = country.code) ?: return
            _profile.value = _profile.value?.copy(address = address)
        }
    }

    fun onProvinceChanged(value: String?) {
        // The match uses the current province options, which include the stub, so the stub's name
        // is matched like any other province.
        val province = provinceOptions.value?.provinces?.firstOrNull { it.name == value }
        if (value == null || province == null) {
            val address = profile.value?.address?.copy(state = null, provinceCode = null) ?: return
            _profile.value = _profile.value?.copy(address = address)
        } else {
            val address = profile.value?.address?.copy(state = province.name, provinceCode = province.code) ?: return
            _profile.value = _profile.value?.copy(address = address)
        }
    }

    fun onZipChanged(editable: Editable) {
        val address = profile.value?.address?.copy(zip = editable.toString()) ?: return
        _profile.value = _profile.value?.copy(address = address)
    }
}
