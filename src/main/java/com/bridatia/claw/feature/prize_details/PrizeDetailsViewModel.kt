/*
 * Fetches prize details for an id and publishes them to observers through read-only LiveData.
 * getDetails runs the use case on the IO dispatcher inside viewModelScope, so the work is
 * cancelled when the ViewModel is cleared.
 */
package com.bridatia.claw.feature.prize_details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.usecase.rooms.GetPrizeDetailsUseCase
import com.bridatia.remote.api.showcase.entity.PrizeDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrizeDetailsViewModel(
    private val getPrizeDetailsUseCase: GetPrizeDetailsUseCase
) : AppViewModel() {

    private val _details = MutableLiveData<PrizeDetails>()
    val details: LiveData<PrizeDetails> get() = _details

    fun getDetails(prizeId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val details = getPrizeDetailsUseCase(prizeId)
            // LiveData.value may only be set on the main thread, hence the switch back before
            // assigning.
            withContext(Dispatchers.Main) {
                _details.value = details
            }
        }
    }
}
