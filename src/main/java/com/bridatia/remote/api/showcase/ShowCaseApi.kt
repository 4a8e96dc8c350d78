/*
 * Retrofit interface for showcase data: the category list, prizes optionally filtered by category,
 * and one prize's details, each returned as a raw Response.
 */
package com.bridatia.remote.api.showcase

import com.bridatia.remote.api.showcase.response.CategoryResponse
import com.bridatia.remote.api.showcase.response.PrizeDetailsResponse
import com.bridatia.remote.api.showcase.response.PrizeResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ShowCaseApi {

    // Showcase

    @GET("api/showcase/categories-v-ar-1191")
    suspend fun getCategories(): Response<List<CategoryResponse>>

    /**
     * A leading slash resolves from the host root, unlike the relative categories path; a null
     * category leaves the query parameter out.
     */
    @GET("/api/showcase/v1332")
    suspend fun getPrizeList(@Query("category") category: String?): Response<List<PrizeResponse>>

    @GET("/api/showcase/v1332/{id}/details")
    suspend fun getPrizeDetails(
        @Path("id") prizeId: String,
        @Query("categoryId") categoryId: String?
    ): Response<PrizeDetailsResponse>
}
