/*
 * Holds the deposit history for the dialog. It fetches the list only once initialise runs, and
 * until then depositHistory has no value and observers receive nothing. The use case runs on the
 * IO dispatcher, and the result is stored on Main in private mutable state that is exposed
 * read-only.
 */
package com.bridatia.claw.feature.history.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.feature.history.usecase.GetDepositHistoryUseCase
import com.bridatia.remote.api.user.entity.Transaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DepositHistoryViewModel(
    private val getDepositHistoryUseCase: GetDepositHistoryUseCase
) : AppViewModel() {

    private val _depositHistory = MutableLiveData<List<Transaction>>()
    val depositHistory: LiveData<List<Transaction>>
        get() = _depositHistory

    override fun initialise() {
        super.initialise()
        // The coroutine is tied to viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val history = getDepositHistoryUseCase()
            // Setting value must happen on the main thread, hence the switch back from IO.
            withContext(Dispatchers.Main) {
                _depositHistory.value = history
            }
        }
    }
}
