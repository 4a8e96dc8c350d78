/*
 * Backs the delivery screen by reusing the inherited profile-editing state, checking only
 * mandatory profile fields before saving, and placing a delivery order for a given id. Both the
 * save and the order run on the IO dispatcher. Each then switches to the main thread to post its
 * outcome, so LiveData observers get updates on the UI thread. A profile must already be loaded
 * into profile.value before updateProfile can save anything.
 */
package com.bridatia.claw.feature.delivery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bridatia.claw.feature.address.ProfileDataViewModel
import com.bridatia.claw.usecase.delivery.OrderDeliveryUseCase
import com.bridatia.claw.usecase.profile.FetchProfileUseCase
import com.bridatia.claw.usecase.profile.GetProfileUseCase
import com.bridatia.claw.usecase.profile.ShopifyCountriesUseCase
import com.bridatia.claw.usecase.profile.UpdateEmailUseCase
import com.bridatia.claw.usecase.profile.UpdateProfileUseCase
import com.bridatia.claw.utils.input.InputError
import com.bridatia.claw.utils.input.InputValidator
import com.bridatia.remote.api.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DigitalDeliveryViewModel(
    private val orderDeliveryUseCase: OrderDeliveryUseCase,
    getProfileUseCase: GetProfileUseCase,
    fetchProfileUseCase: FetchProfileUseCase,
    updateProfileUseCase: UpdateProfileUseCase,
    getShopifyCountriesUseCase: ShopifyCountriesUseCase,
    updateEmailUseCase: UpdateEmailUseCase,
    inputValidator: InputValidator,
) : ProfileDataViewModel(
    updateProfileUseCase,
    updateEmailUseCase,
    getProfileUseCase,
    fetchProfileUseCase,
    getShopifyCountriesUseCase,
    inputValidator,
) {

    /**
     * Holds the latest order outcome, which is exposed read-only through deliveryOrderResult so
     * only this class can post to it.
     */
    private val _deliveryOrderResult = MutableLiveData<Result<Unit>>()
    val deliveryOrderResult: LiveData<Result<Unit>>
        get() = _deliveryOrderResult

    override fun updateProfile() {
        val profile = profile.value
        // With no profile loaded, an Email input error is published and nothing is saved, so the
        // screen shows an error instead of doing nothing.
        if (profile == null) {
            _inputError.value = InputError.Email
            return
        }
        // A non-null error from the mandatory-only check is published and the save is skipped; a
        // null result starts the save.
        val inputError = inputValidator.validateProfileMandatoryOnly(profile)
        if (inputError != null) {
            _inputError.value = inputError
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                val result = updateProfileUseCase.invoke(profile)
                // LiveData.setValue must run on the main thread, so the result is posted after
                // switching back from IO.
                withContext(Dispatchers.Main) {
                    // Any status other than SUCCESS, for example a failed network call, publishes
                    // false.
                    _profileUpdated.value = result.status == Result.Status.SUCCESS
                }
            }
        }
    }

    /**
     * Each call launches its own request, so two quick calls can finish in either order and the
     * last one to finish sets the observed value.
     */
    fun placeOrder(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            orderDeliveryUseCase.invoke(id).also {
                withContext(Dispatchers.Main) {
                    _deliveryOrderResult.value = it
                }
            }
        }
    }
}
