/*
 * Runs a prize exchange by id and exposes each Boolean the use case emits through the read-only
 * exchanged LiveData.
 */
package com.bridatia.claw.feature.exchange

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.usecase.exchange.ExchangePrizeUseCase
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ExchangePrizeViewModel(private val exchangePrizeUseCase: ExchangePrizeUseCase) :
    AppViewModel() {
    private val _exchanged: MutableLiveData<Boolean> = MutableLiveData()
    val exchanged: LiveData<Boolean>
        get() = _exchanged

    fun onExchange(prizeId: String) {
        viewModelScope.launch {
            // Collection runs in viewModelScope, so it stops when the view model is cleared, and
            // each emitted value replaces the last one.
            exchangePrizeUseCase.invoke(prizeId).collect {
                _exchanged.value = it
            }
        }
    }
}
