/*
 * Holds delivery options screen state: the user's profile, streamed from one use case while
 * another refreshes it, and the delivery cost, loaded on demand off the main thread.
 * canPayForDelivery reads both LiveData values, so it returns true only after a profile has
 * arrived and getDeliveryCost has posted a cost.
 */
package com.bridatia.claw.feature.delivery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.feature.profile.entity.Profile
import com.bridatia.claw.usecase.delivery.GetDeliveryCostUseCase
import com.bridatia.claw.usecase.profile.FetchProfileUseCase
import com.bridatia.claw.usecase.profile.GetProfileUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeliveryOptionsViewModel(
    private val getDeliveryCostUseCase: GetDeliveryCostUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val fetchProfileUseCase: FetchProfileUseCase
): AppViewModel() {

    private val _profile = MutableLiveData(Profile())
    val profile: LiveData<Profile> = _profile.distinctUntilChanged()

    /**
     * -1 marks a cost not yet loaded, which canPayForDelivery treats as unpayable.
     */
    private val _deliveryCost = MutableLiveData(-1L)
    val deliveryCost: LiveData<Long>
        get() = _deliveryCost

    var isVip = true

    override fun initialise() {
        super.initialise()

        // viewModelScope runs on the main thread, so each collected profile can be set with value
        // directly.
        viewModelScope.async {
            getProfileUseCase.invoke().collect {
                _profile.value = it
            }
        }

        viewModelScope.async {
            fetchProfileUseCase.invoke()
        }
    }

    fun getDeliveryCost() {
        viewModelScope.launch(Dispatchers.IO) {
            val cost = getDeliveryCostUseCase.invoke()
            withContext(Dispatchers.Main) {
                _deliveryCost.value = cost
            }
        }
    }

    fun canPayForDelivery(): Boolean {
        val wallet = profile.value?.wallet ?: -1L
        val cost = deliveryCost.value ?: -1L
        // For example, wallet 500 and cost 300 give true; wallet 200 and cost 300 give false; a
        // cost still at -1 gives false.
        return wallet > 0 && cost > 0 && wallet >= cost
    }
}
