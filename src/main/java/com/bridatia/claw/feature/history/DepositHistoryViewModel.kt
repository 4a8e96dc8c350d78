/*
 * Holds the deposit history for the dialog. initialise starts collecting the use case's flow, and
 * each emitted list is put into depositHistory, which the UI reads but cannot change.
 */
package com.bridatia.claw.feature.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.usecase.history.GetDepositHistoryUseCase
import com.bridatia.remote.api.user.entity.Transaction
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class DepositHistoryViewModel(private val getDepositHistoryUseCase: GetDepositHistoryUseCase) : AppViewModel() {

    private val _depositHistory = MutableLiveData<List<Transaction>>()
    val depositHistory: LiveData<List<Transaction>>
        get() = _depositHistory

    override fun initialise() {
        super.initialise()

        viewModelScope.launch {
            // Each emission replaces the whole list. viewModelScope runs on the main dispatcher,
            // so setting value directly is allowed, and collection stops when the view model is
            // cleared.
            getDepositHistoryUseCase.invoke().collect {
                _depositHistory.value = it
            }
        }
    }
}
