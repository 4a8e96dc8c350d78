/*
 * Fetches a prize's details on the IO dispatcher and publishes them through a read-only LiveData
 * that observers subscribe to.
 */
package com.bridatia.claw.feature.prize_details.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.feature.rooms.usecase.GetPrizeDetailsUseCase
import com.bridatia.remote.api.showcase.entity.PrizeDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrizeDetailsViewModel(private val getPrizeDetailsUseCase: GetPrizeDetailsUseCase) : AppViewModel() {

	private val _details = MutableLiveData<PrizeDetails>()
	val details: LiveData<PrizeDetails> get() = _details

	fun getDetails(prizeId: String, categoryId: String?) {
		// Launched in viewModelScope, so the request is cancelled when the ViewModel is cleared.
		viewModelScope.launch(Dispatchers.IO) {
			var finalCatId: String? = categoryId
			// The top category is requested without a category id
			if (categoryId == "top_category_id") finalCatId = null
			val tmpDetails: PrizeDetails? = getPrizeDetailsUseCase(prizeId, finalCatId)
			// LiveData.value may only be set on the main thread; a null result is also published,
			// replacing earlier details.
			withContext(Dispatchers.Main) { _details.value = tmpDetails }
		}
	}
}
