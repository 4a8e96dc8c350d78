/*
 * Holds delivery-option state: the user's profile and the delivery cost, both exposed as LiveData.
 * initialise starts collecting the profile flow and fetching the profile, while getDeliveryCost
 * must be called separately to replace the -1 placeholder. canPayForDelivery and isUserVip read
 * the current LiveData values, so their answers depend on those loads having arrived.
 */
package com.bridatia.claw.feature.delivery.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope

import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.feature.delivery.usecase.GetDeliveryCostUseCase
import com.bridatia.claw.feature.profile.model.Profile
import com.bridatia.claw.feature.profile.usecase.FetchProfileUseCase
import com.bridatia.claw.feature.profile.usecase.GetProfileFlowUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeliveryOptionsViewModel(
    private val getDeliveryCostUseCase: GetDeliveryCostUseCase,
    private val getProfileFlowUseCase: GetProfileFlowUseCase,
    private val fetchProfileUseCase: FetchProfileUseCase
) : AppViewModel() {
    private val _profile = MutableLiveData(Profile())
    /**
     * Observers are notified only when a newly set profile differs from the previous one.
     */
    val profile: LiveData<Profile> = _profile.distinctUntilChanged()

    // -1 means the cost has not been loaded yet
    private val _deliveryCost = MutableLiveData<Long>(-1L)
    val deliveryCost: LiveData<Long>
        get() = _deliveryCost

    var isVipOptionSelected: Boolean = true

    override fun initialise() {
        super.initialise()

        // Collection runs for the life of viewModelScope, which uses the main dispatcher, so each
        // emitted profile can be assigned to _profile.value directly.
        viewModelScope.async {
            getProfileFlowUseCase().collect { profile ->
                _profile.value = profile
            }
        }

        viewModelScope.async {
            fetchProfileUseCase()
        }
    }

    fun getDeliveryCost() {
        viewModelScope.launch(Dispatchers.IO) {
            val cost = getDeliveryCostUseCase()

            withContext(Dispatchers.Main) {
                _deliveryCost.value = cost
            }
        }
    }

    fun canPayForDelivery(): Boolean {
        val balance = this.profile.value?.wallet ?: -1L
        val deliveryCost = this.deliveryCost.value ?: -1L

        // Example: a wallet of 500 and a cost of 300 give true; an unloaded cost of -1 or a wallet
        // of 0 gives false.
        return balance > 0 && deliveryCost > 0 && balance >= deliveryCost
    }

    fun isUserVip(): Boolean = this.profile.value?.isVip == true
}
