/*
 * Exposes the user profile and sound setting to the UI as read-only LiveData, with daily-bonus
 * handling inherited from the base class. After the base setup, initialise starts three
 * viewModelScope coroutines: two copy each emitted profile and sound value into the private
 * holders, and one requests a profile fetch. All three are cancelled when the view model is
 * cleared.
 */
package com.bridatia.claw.feature.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bridatia.claw.feature.daily_bonus.DailyBonusAwareViewModel
import com.bridatia.claw.feature.profile.entity.Profile
import com.bridatia.claw.usecase.daily_bonus.CollectDailyBonusUseCase
import com.bridatia.claw.usecase.daily_bonus.GetDailyBonusInfoUseCase
import com.bridatia.claw.usecase.daily_bonus.GetDailyBonusStartTsUseCase
import com.bridatia.claw.usecase.daily_bonus.SetDailyBonusStartTsUseCase
import com.bridatia.claw.usecase.profile.FetchProfileUseCase
import com.bridatia.claw.usecase.profile.GetProfileUseCase
import com.bridatia.claw.usecase.profile.GetSoundSettingUseCase
import com.bridatia.claw.usecase.profile.SetSoundSettingUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val getProfileUseCase: GetProfileUseCase,
    private val fetchProfileUseCase: FetchProfileUseCase,
    private val getSoundSettingUseCase: GetSoundSettingUseCase,
    private val setSoundSettingUseCase: SetSoundSettingUseCase,
    getDailyBonusStartTsUseCase: GetDailyBonusStartTsUseCase,
    setDailyBonusStartTsUseCase: SetDailyBonusStartTsUseCase,
    getDailyBonusInfoUseCase: GetDailyBonusInfoUseCase,
    collectDailyBonusUseCase: CollectDailyBonusUseCase,
) : DailyBonusAwareViewModel(
    getDailyBonusStartTsUseCase = getDailyBonusStartTsUseCase,
    getDailyBonusInfoUseCase = getDailyBonusInfoUseCase,
    setDailyBonusStartTsUseCase = setDailyBonusStartTsUseCase,
    collectDailyBonusUseCase = collectDailyBonusUseCase
) {
    /**
     * These stay empty until the collectors started in initialise emit, so observers get nothing
     * before then.
     */
    private val _profile = MutableLiveData<Profile>()
    private val _soundSetting = MutableLiveData<Boolean>()

    val profile: LiveData<Profile> get() = _profile
    val soundSetting: LiveData<Boolean> get() = _soundSetting

    override fun initialise() {
        super.initialise()

        viewModelScope.async {
            // Setting value directly works because viewModelScope runs on the main dispatcher, and
            // this collector keeps running until the scope is cancelled.
            getProfileUseCase().collect {
                _profile.value = it
            }
        }
        viewModelScope.async {
            // Its result is not read here, so _profile changes only through the collector above.
            fetchProfileUseCase()
        }
        viewModelScope.async {
            getSoundSettingUseCase().collect {
                _soundSetting.value = it
            }
        }
    }

    fun switchSoundSetting() {
        viewModelScope.launch {
            // The use case is called with no argument, so the current soundSetting value is not
            // passed from here.
            setSoundSettingUseCase()
        }
    }
}
