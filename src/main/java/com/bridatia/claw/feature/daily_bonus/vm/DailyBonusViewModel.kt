/*
 * Fetches the daily bonus history on an IO thread and publishes it through read-only LiveData:
 * call getDailyBonusHistory, then observe history for the result.
 */
package com.bridatia.claw.feature.daily_bonus.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.feature.daily_bonus.usecase.GetDailyBonusHistoryUseCase
import com.bridatia.remote.api.user.entity.DailyBonusDay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DailyBonusViewModel(

    private val getDailyBonusHistoryUseCase: GetDailyBonusHistoryUseCase

) : AppViewModel() {

    /**
     * Backing store that only this class writes; observers read it through history.
     */
    private val _history = MutableLiveData<List<DailyBonusDay>>()

    val history: LiveData<List<DailyBonusDay>> = _history

    fun getDailyBonusHistory() {

        viewModelScope.launch(Dispatchers.IO) {
            val items = getDailyBonusHistoryUseCase.invoke()

            // Switching to Main is required because setting LiveData.value from a background
            // thread throws.
            withContext(Dispatchers.Main) {
                _history.value = items
            }
        }

    }

}
