/*
 * Retrofit service with one suspending POST that returns the whole Response, so callers check the
 * HTTP status and a possibly null body themselves.
 */
package com.bridatia.remote.api.magnus

import com.bridatia.remote.api.magnus.entity.PostMagnusBody
import com.bridatia.remote.api.magnus.response.MagnusResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MagnusApi {
    @POST("/api/transaction/")
    suspend fun postMagnusInfo(
        @Body body: PostMagnusBody
    ): Response<MagnusResponse>

}
