/*
 * Exposes the won-prize list and the user profile as read-only LiveData. initialise calls
 * getPrizeList, which launches three coroutines in the view model scope: two collect the
 * prize-list and profile flows into the private mutable holders, and one calls the profile fetch
 * use case.
 */
package com.bridatia.claw.feature.goodies

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.feature.profile.entity.Profile
import com.bridatia.claw.usecase.profile.FetchProfileUseCase
import com.bridatia.claw.usecase.profile.GetProfileUseCase
import com.bridatia.claw.usecase.won.GetWonPrizeListUseCase
import com.bridatia.remote.api.user.entity.WonPrize

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect

class GoodiesViewModel(
        private val getWonPrizeListUseCase: GetWonPrizeListUseCase,
        private val getProfileUseCase: GetProfileUseCase,
        private val fetchProfileUseCase: FetchProfileUseCase,
) : AppViewModel() {

    private val _prizeList = MutableLiveData<List<WonPrize>>()
    val prizeList: LiveData<List<WonPrize>> = _prizeList

    private val _profile = MutableLiveData<Profile>()
    val profile: LiveData<Profile> = _profile

    override fun initialise() {
        super.initialise()
        getPrizeList()
    }

    fun getPrizeList() {
        // Each flow is collected in its own coroutine, so the three calls run side by side and are
        // cancelled together when the view model scope ends.
        viewModelScope.async {
            getWonPrizeListUseCase.invoke().collect {
                _prizeList.value = it
            }
        }
        viewModelScope.async {
            getProfileUseCase.invoke().collect {
                _profile.value = it
            }
        }
        viewModelScope.async {
            // Its return value is discarded; _profile changes only through the collector above.
            fetchProfileUseCase()
        }
    }

    /**
     * Returns false until the profile LiveData holds a value.
     */
    fun isUserVip() = profile.value?.isVip ?: false
}
