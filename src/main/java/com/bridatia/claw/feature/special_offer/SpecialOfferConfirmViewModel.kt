/*
 * Holds the offer timestamp for the confirm dialog, fetching it synchronously from the use case
 * and publishing it through timestamp.
 */
package com.bridatia.claw.feature.special_offer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.usecase.special_offer.GetSpecialOfferTsUseCase

class SpecialOfferConfirmViewModel(
    private val getSpecialOfferTsUseCase: GetSpecialOfferTsUseCase
) : AppViewModel() {

    private val _timestamp = MutableLiveData<Long>()
    val timestamp: LiveData<Long>
        get() = _timestamp

    fun getOfferTimestamp() {
        // Assigning value must happen on the main thread, and each call emits again, which
        // restarts the fragment's timer.
        _timestamp.value = getSpecialOfferTsUseCase.invoke()
    }
}
