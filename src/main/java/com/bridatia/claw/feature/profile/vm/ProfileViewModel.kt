/*
 * Holds the profile and sound-setting state for the UI, on top of the daily-bonus handling in
 * DailyBonusAwareViewModel. The LiveData fields get values only after initialise runs. initialise
 * first does the base setup, then starts three coroutines in viewModelScope: two collect the
 * repository flows into the private MutableLiveData fields, and one asks the repository to fetch
 * the profile. Writes never touch the LiveData directly, because they go through use cases, and
 * state returns only through the collected flows.
 */
package com.bridatia.claw.feature.profile.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bridatia.claw.feature.daily_bonus.usecase.CollectDailyBonusUseCase
import com.bridatia.claw.feature.daily_bonus.usecase.GetDailyBonusInfoUseCase
import com.bridatia.claw.feature.daily_bonus.usecase.GetDailyBonusStartTsUseCase
import com.bridatia.claw.feature.daily_bonus.usecase.SetDailyBonusStartTsUseCase
import com.bridatia.claw.feature.daily_bonus.vm.DailyBonusAwareViewModel
import com.bridatia.claw.feature.profile.model.Profile
import com.bridatia.claw.feature.profile.usecase.FetchProfileUseCase
import com.bridatia.claw.feature.profile.usecase.GetProfileFlowUseCase
import com.bridatia.claw.feature.profile.usecase.GetSoundSettingUseCase
import com.bridatia.claw.feature.profile.usecase.SetSoundSettingUseCase
import com.bridatia.claw.feature.rooms.usecase.IsUserAuthedUseCase

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val getProfileFlowUseCase: GetProfileFlowUseCase,
    private val fetchProfileUseCase: FetchProfileUseCase,
    private val getSoundSettingUseCase: GetSoundSettingUseCase,
    private val setSoundSettingUseCase: SetSoundSettingUseCase,
    private val isUserAuthedUseCase: IsUserAuthedUseCase,
    getDailyBonusStartTsUseCase: GetDailyBonusStartTsUseCase,
    setDailyBonusStartTsUseCase: SetDailyBonusStartTsUseCase,
    getDailyBonusInfoUseCase: GetDailyBonusInfoUseCase,
    collectDailyBonusUseCase: CollectDailyBonusUseCase
) : DailyBonusAwareViewModel(
    getDailyBonusStartTsUseCase,
    getDailyBonusInfoUseCase,
    setDailyBonusStartTsUseCase,
    collectDailyBonusUseCase
) {
    val profile: LiveData<Profile> get() = _profile
    val soundSetting: LiveData<Boolean> get() = _soundSetting
    /**
     * Only the collectors started in initialise write these, and the public getters above expose
     * them read-only.
     */
    private val _profile: MutableLiveData<Profile> = MutableLiveData()
    private val _soundSetting: MutableLiveData<Boolean> = MutableLiveData()

    override fun initialise() {
        super.initialise()
        // The Deferred from async is never awaited, so collection runs until the flow ends or
        // viewModelScope is cancelled. Because viewModelScope runs on the main dispatcher, the
        // collector can set LiveData.value directly.
        viewModelScope.async {
            getProfileFlowUseCase().collect { value ->
                _profile.value = value
            }
        }
        // The fetched value is discarded here, and _profile changes only when the flow collected
        // above emits.
        viewModelScope.async {
            fetchProfileUseCase()
        }
        viewModelScope.async {
            getSoundSettingUseCase().collect {
                _soundSetting.value = it
            }
        }
    }

    fun switchSoundSetting() {
        // switchSoundSetting does not write _soundSetting, so soundSetting shows the new value
        // only if the repository's flow emits it.
        viewModelScope.launch {
            setSoundSettingUseCase()
        }
    }

    fun isUserAuthed(): Boolean {
        return isUserAuthedUseCase()
    }

    /**
     * Both checks read the latest profile and return false while no profile has arrived yet.
     */
    fun isEmailRewarded(): Boolean {
        return profile.value?.isEmailRewarded ?: false
    }

    fun isUserVip(): Boolean {
        return profile.value?.isVip ?: false
    }
}
