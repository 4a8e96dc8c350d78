/*
 * Extends the profile data view model with placing a delivery order for a prize. placeOrder runs
 * the order request on the IO dispatcher and publishes its Result to deliveryOrderResult on the
 * main thread, so observers receive one value per completed call.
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
import com.bridatia.claw.utils.input.InputValidator
import com.bridatia.remote.api.Result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeliveryViewModel(
    private val orderDeliveryUseCase: OrderDeliveryUseCase,
    getProfileFlowUseCase: GetProfileFlowUseCase,
    fetchProfileUseCase: FetchProfileUseCase,
    updateProfileUseCase: UpdateProfileUseCase,
    getShopifyCountriesUseCase: ShopifyCountriesUseCase,
    inputValidator: InputValidator
) : ProfileDataViewModel(
    updateProfileUseCase,
    getProfileFlowUseCase,
    fetchProfileUseCase,
    getShopifyCountriesUseCase,
    inputValidator
) {

    private val _deliveryOrderResult = MutableLiveData<Result<Unit>>()
    val deliveryOrderResult: LiveData<Result<Unit>>
        get() = _deliveryOrderResult

    /**
     * id is passed on unchanged as the prize id of the delivery order.
     */
    fun placeOrder(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = orderDeliveryUseCase(id)

            // LiveData.value may only be set on the main thread, hence the switch back before
            // publishing the result.
            withContext(Dispatchers.Main) {
                _deliveryOrderResult.value = result
            }
        }
    }
}
