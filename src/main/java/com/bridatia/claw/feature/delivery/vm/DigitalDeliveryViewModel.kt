/*
 * Extends the shared profile view model with a delivery order action. Profile saves are checked
 * against mandatory fields only before the update use case runs, and orders are placed by id. Both
 * actions run their use case on the IO dispatcher and switch back to Main before publishing to
 * LiveData, because setValue must be called on the main thread.
 */
package com.bridatia.claw.feature.delivery.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bridatia.claw.feature.address.vm.ProfileDataViewModel
import com.bridatia.claw.feature.delivery.usecase.OrderDeliveryUseCase
import com.bridatia.claw.feature.profile.usecase.FetchProfileUseCase
import com.bridatia.claw.feature.profile.usecase.GetProfileFlowUseCase
import com.bridatia.claw.feature.profile.usecase.ShopifyCountriesUseCase
import com.bridatia.claw.feature.profile.usecase.UpdateProfileUseCase
import com.bridatia.claw.utils.input.InputError
import com.bridatia.claw.utils.input.InputValidator
import com.bridatia.remote.api.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DigitalDeliveryViewModel : ProfileDataViewModel {
    private val orderDeliveryUseCase: OrderDeliveryUseCase

    constructor(
        orderDeliveryUseCase: OrderDeliveryUseCase,
        getProfileFlowUseCase: GetProfileFlowUseCase,
        fetchProfileUseCase: FetchProfileUseCase,
        updateProfileUseCase: UpdateProfileUseCase,
        getShopifyCountriesUseCase: ShopifyCountriesUseCase,
        inputValidator: InputValidator
    ) : super(
        updateProfileUseCase,
        getProfileFlowUseCase,
        fetchProfileUseCase,
        getShopifyCountriesUseCase,
        inputValidator
    ) {
        this.orderDeliveryUseCase = orderDeliveryUseCase
    }

    /**
     * With no loaded profile, an Email input error is published. Otherwise any error from
     * mandatory-field validation stops the update before a coroutine is launched.
     */
    override fun updateProfile() {
        val profile = profile.value
        if (profile == null) {
            _inputError.setValue(InputError.Email)
        } else {
            val error = inputValidator.validateProfileMandatoryOnly(profile)
            if (error != null) {
                _inputError.setValue(error)
            } else {
                viewModelScope.launch(Dispatchers.IO) {
                    val result = updateProfileUseCase.invoke(profile)
                    withContext(Dispatchers.Main) {
                        // Only a SUCCESS status counts as updated. Any other status publishes
                        // false, so observers cannot tell a failure from another non-success
                        // state.
                        _profileUpdated.setValue(result.status == Result.Status.SUCCESS)
                    }
                }
            }
        }
    }

    private val _deliveryOrderResult = MutableLiveData<Result<Unit>>()
    val deliveryOrderResult: LiveData<Result<Unit>>
        get() = _deliveryOrderResult

    /**
     * Each call launches its own coroutine without cancelling earlier ones. With two quick calls,
     * the later-finishing result is the one left in deliveryOrderResult.
     */
    fun placeOrder(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = orderDeliveryUseCase.invoke(id)
            withContext(Dispatchers.Main) {
                _deliveryOrderResult.setValue(result)
            }
        }
    }
}
