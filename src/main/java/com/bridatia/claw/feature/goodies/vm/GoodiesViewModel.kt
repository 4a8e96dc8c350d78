/*
 * Exposes the won prize list and the user profile as LiveData. initialise calls loadPrizeList,
 * which starts three coroutines in viewModelScope: one loads the prizes off the main thread, one
 * runs the profile fetch, and one keeps collecting the profile flow into profile. isUserVip reads
 * the most recently collected profile.
 */
package com.bridatia.claw.feature.goodies.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.feature.goodies.usecase.GetWonPrizeListUseCase
import com.bridatia.claw.feature.profile.model.Profile
import com.bridatia.claw.feature.profile.usecase.FetchProfileUseCase
import com.bridatia.claw.feature.profile.usecase.GetProfileFlowUseCase
import com.bridatia.remote.api.user.entity.WonPrize

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GoodiesViewModel(
    private val getWonPrizeListUseCase: GetWonPrizeListUseCase,
    private val getProfileFlowUseCase: GetProfileFlowUseCase,
    private val fetchProfileUseCase: FetchProfileUseCase
) : AppViewModel() {

    private val _profile = MutableLiveData<Profile>()
    val profile: LiveData<Profile> = _profile

    private val _prizeList = MutableLiveData<List<WonPrize>>()
    val prizeList: LiveData<List<WonPrize>> = _prizeList

    override fun initialise() {
        super.initialise()

        loadPrizeList()
    }

    fun loadPrizeList() {
        viewModelScope.launch(Dispatchers.IO) {
            getWonPrizeListUseCase().also { list ->
                withContext(Dispatchers.Main) {
                    _prizeList.value = list
                }
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            fetchProfileUseCase()
        }

        // viewModelScope defaults to the main dispatcher, so assigning value directly is allowed
        // here; collection lasts until the scope is cancelled.
        viewModelScope.async {
            getProfileFlowUseCase().collect {
                _profile.value = it
            }
        }
    }

    /**
     * Returns false while no profile has been collected yet, because the null result fails the
     * comparison with true.
     */
    fun isUserVip() = profile.value?.isVip == true
}
