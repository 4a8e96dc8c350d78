/*
 * Adds order placement to the shared profile-editing view model. placeOrder runs the order use
 * case on the IO dispatcher and hands its Result back on the main thread through
 * deliveryOrderResult, so observers learn of success or failure; each call posts one new value.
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
import com.bridatia.claw.utils.input.InputValidator
import com.bridatia.remote.api.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeliveryViewModel(
    private val orderDeliveryUseCase: OrderDeliveryUseCase,
    getProfileUseCase: GetProfileUseCase,
    fetchProfileUseCase: FetchProfileUseCase,
    updateProfileUseCase: UpdateProfileUseCase,
    getShopifyCountriesUseCase: ShopifyCountriesUseCase,
    updateEmailUseCase: UpdateEmailUseCase,
    inputValidator: InputValidator
): ProfileDataViewModel(updateProfileUseCase, updateEmailUseCase, getProfileUseCase,
    fetchProfileUseCase, getShopifyCountriesUseCase, inputValidator) {

    private val _deliveryOrderResult = MutableLiveData<Result<Unit>>()
    val deliveryOrderResult: LiveData<Result<Unit>>
        get() = _deliveryOrderResult

    fun placeOrder(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val res = orderDeliveryUseCase.invoke(id)
            // LiveData value can only be set on the main thread, hence the switch back after the
            // IO call.
            withContext(Dispatchers.Main) {
                _deliveryOrderResult.value = res
            }
        }
    }

}
