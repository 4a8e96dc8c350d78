/*
 * Exposes the showcase prize endpoints as suspending calls, each passing its arguments straight to
 * ShowCaseApi and returning the outcome through the inherited getResult as a Result.
 */
package com.bridatia.remote.datasource.prizes

import com.bridatia.remote.api.BaseDataSource
import com.bridatia.remote.api.Result
import com.bridatia.remote.api.showcase.ShowCaseApi
import com.bridatia.remote.api.showcase.response.CategoryResponse
import com.bridatia.remote.api.showcase.response.PrizeDetailsResponse
import com.bridatia.remote.api.showcase.response.PrizeResponse

class PrizesRemoteDataSource(private val showCaseApi: ShowCaseApi) : BaseDataSource() {

    /**
     * A null category is forwarded unchanged to the API call.
     */
    suspend fun getPrizeList(category: String?): Result<List<PrizeResponse>> =
        getResult { showCaseApi.getPrizeList(category) }

    suspend fun getCategories(): Result<List<CategoryResponse>> =
        getResult { showCaseApi.getCategories() }

    suspend fun getPrizeDetails(prizeId: String, categoryId: String?): Result<PrizeDetailsResponse> =
        getResult { showCaseApi.getPrizeDetails(prizeId, categoryId) }
}
