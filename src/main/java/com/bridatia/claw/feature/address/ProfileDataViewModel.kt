/*
 * Keeps an editable user profile and the country and province pick-lists for an address form, and
 * saves edits through the profile use cases. Each edit handler replaces _profile with a copy that
 * changes one field, and profile passes it on only when it differs by equals. countryOptions
 * combines that profile with the loaded countries, and provinceOptions is derived from
 * countryOptions, so a new country code rebuilds both lists. initialise fills this state: it
 * streams stored profiles into _profile, starts a profile fetch and loads countries on the IO
 * dispatcher. updateProfile and claimEmailReward report their outcomes through profileUpdated and
 * postEmailResult.
 */
package com.bridatia.claw.feature.address

import android.text.Editable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.feature.address.entity.Address
import com.bridatia.claw.feature.address.entity.CountryOptions
import com.bridatia.claw.feature.address.entity.ProvinceOptions
import com.bridatia.claw.feature.profile.entity.Profile
import com.bridatia.claw.usecase.profile.FetchProfileUseCase
import com.bridatia.claw.usecase.profile.GetProfileUseCase
import com.bridatia.claw.usecase.profile.ShopifyCountriesUseCase
import com.bridatia.claw.usecase.profile.UpdateEmailUseCase
import com.bridatia.claw.usecase.profile.UpdateProfileUseCase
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
    private val updateEmailUseCase: UpdateEmailUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val fetchProfileUseCase: FetchProfileUseCase,
    private val getShopifyCountriesUseCase: ShopifyCountriesUseCase,
    protected val inputValidator: InputValidator,
) : AppViewModel() {

    val _profileUpdated = MutableLiveData<Boolean>()
    /**
     * Starts from an empty Profile() so the copy-based edits have a base before any stored profile
     * arrives.
     */
    private val _profile = MutableLiveData(Profile())
    /**
     * distinctUntilChanged compares by equals, so an edit that leaves the profile unchanged does
     * not rebuild the option lists.
     */
    val profile = _profile.distinctUntilChanged()
    protected val _inputError = MutableLiveData<InputError>()
    private val _postEmailResult = MutableLiveData<Boolean>()
    private val _shopifyCountries = MutableLiveData<List<Country>>()

    /**
     * The country stub is put at index 0 ahead of the loaded countries, so each real country sits
     * one place later; e.g. loaded [CA, US] with profile code US gives [stub, CA, US] and
     * selectedIndex 2. Before countries load the list is empty, and a code that is not found gives
     * -1.
     */
    val countryOptions: LiveData<CountryOptions> = combineWith(profile, _shopifyCountries) { profile, countries ->
        val newCountries: List<Country> = countries?.toMutableList()?.also { list ->
            list.add(0, Address.countryStub)
        } ?: emptyList()
        val selected = profile?.address?.countryCode

        CountryOptions(
            countries = newCountries,
            selectedIndex = newCountries.indexOfFirst { it.code == selected },
        )
    }

    /**
     * When no country is selected, the country stub's provinces are used. The profile is read from
     * profile.value rather than being a source, so provinces are recomputed only when
     * countryOptions emits.
     */
    val provinceOptions: LiveData<ProvinceOptions> = Transformations.map(countryOptions) { countryOptions ->
        val selectedCountry = if (countryOptions.selectedIndex != -1) {
            countryOptions.countries[countryOptions.selectedIndex]
        } else {
            Address.countryStub
        }

        val newProvinces = selectedCountry.provinces.toMutableList().also { list ->
            list.add(0, Address.provinceStub)
        }

        val currentProvinceCode = profile.value?.address?.provinceCode
        // A province code that is not in the new list, as after a country change, falls back to
        // the province stub at index 0.
        val newSelected = newProvinces.firstOrNull { it.code == currentProvinceCode } ?: Address.provinceStub

        ProvinceOptions(
            provinces = newProvinces,
            selectedIndex = newProvinces.indexOf(newSelected),
        )
    }

    val profileUpdated: LiveData<Boolean>
        get() = _profileUpdated

    val inputError: LiveData<InputError>
        get() = _inputError

    val postEmailResult: LiveData<Boolean>
        get() = _postEmailResult

    override fun initialise() {
        super.initialise()
        // Setting value needs the main thread, and viewModelScope runs on the main dispatcher, so
        // the flow is collected there.
        viewModelScope.async {
            getProfileUseCase().collect {
                _profile.value = it
            }
        }
        // Its result is not read here.
        viewModelScope.async { fetchProfileUseCase() }
        viewModelScope.async {
            // Countries load on IO, and the code then switches to Main because setting a LiveData
            // value off the main thread throws.
            viewModelScope.launch(Dispatchers.IO) {
                val countries = getShopifyCountriesUseCase()
                withContext(Dispatchers.Main) {
                    _shopifyCountries.value = countries
                }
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
     * Keeps the number when it already starts with the chosen code; otherwise the whole phone
     * becomes just the code, e.g. phone "+1555" with code "+44" becomes "+44".
     */
    fun onPhoneCodeSelected(countryCode: String) {
        profile.value?.phone?.let { phone ->
            if (phone.startsWith(countryCode)) return
        }

        _profile.value = profile.value?.copy(phone = countryCode)
    }

    fun onPhoneChanged(editable: Editable) {
        _profile.value = profile.value?.copy(phone = editable.toString())
    }

    fun onStreetChanged(editable: Editable) {
        // Without an address there is nothing to copy, so the edit is dropped; city and zip do the
        // same.
        val newAddress = profile.value?.address?.copy(street = editable.toString()) ?: return
        _profile.value = profile.value?.copy(address = newAddress)
    }

    fun onCityChanged(editable: Editable) {
        val newAddress = profile.value?.address?.copy(city = editable.toString()) ?: return
        _profile.value = _profile.value?.copy(address = newAddress)
    }

    fun onCountryChanged(value: String?) {
        // The match is by display name among the loaded countries; a null or unknown name clears
        // both country and country code. The province fields stay as they were.
        val newCountry = _shopifyCountries.value?.firstOrNull { it.name == value }
        val newAddress = if (value != null && newCountry != null) {
            profile.value?.address?.copy(
                country = newCountry.name,
                countryCode = newCountry.code,
            )
        } else {
            profile.value?.address?.copy(
                country = null,
                countryCode = null,
            )
        } ?: return
        _profile.value = _profile.value?.copy(address = newAddress)
    }

    fun onProvinceChanged(value: String?) {
        // Looks the name up in the current provinceOptions list, which holds a value only after
        // the mapping has run for an observer; with no match the province is cleared.
        val newProvince = provinceOptions.value?.provinces?.firstOrNull { it.name == value }
        val newAddress = if (value != null && newProvince != null) {
            profile.value?.address?.copy(
                province = newProvince.name,
                provinceCode = newProvince.code,
            )
        } else {
            profile.value?.address?.copy(
                province = null,
                provinceCode = null,
            )
        } ?: return
        _profile.value = _profile.value?.copy(address = newAddress)
    }

    fun onZipChanged(editable: Editable) {
        val newAddress = profile.value?.address?.copy(zip = editable.toString()) ?: return
        _profile.value = _profile.value?.copy(address = newAddress)
    }

    open fun updateProfile() {
        val profile = profile.value
        // A missing profile is reported as an email error.
        if (profile == null) {
            _inputError.value = InputError.Email
            return
        }

        // A non-null result from the validator stops the save and is published as inputError.
        val error = inputValidator.validateProfile(profile)
        if (error != null) {
            _inputError.value = error
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            val result = updateProfileUseCase(profile)
            withContext(Dispatchers.Main) {
                // Any status other than SUCCESS posts false.
                _profileUpdated.value = result.status == Result.Status.SUCCESS
            }
        }
    }

    fun isEmailRewardClaimed(): Boolean {
        // With no profile loaded this answers true, so the reward counts as claimed.
        return profile.value?.isEmailRewarded ?: true
    }

    fun claimEmailReward() {
        // With no email, false is posted at once and the use case is not called.
        val email = profile.value?.email ?: run {
            _postEmailResult.value = false
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val result = updateEmailUseCase(email)
            withContext(Dispatchers.Main) {
                _postEmailResult.value = result
            }
        }
    }
}
