/*
 * Runs a prize exchange on the IO dispatcher and publishes its Boolean outcome through LiveData,
 * so observers get one value for each finished exchange.
 */
package com.bridatia.claw.feature.exchange.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.feature.exchange.usecase.ExchangePrizeUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class ExchangePrizeViewModel(
    private val exchangePrizeUseCase: ExchangePrizeUseCase
) : AppViewModel() {

    private val _exchanged = MutableLiveData<Boolean>()
    val exchanged: LiveData<Boolean> get() = _exchanged

    fun onExchange(prizeId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val success = exchangePrizeUseCase.invoke(prizeId)
            // LiveData.value may only be set on the main thread, so the result is switched back to
            // Main before it is published.
            withContext(Dispatchers.Main) {
                _exchanged.value = success
            }
        }
    }
}
