/*
 * Retrofit interface that fetches the country list; callers receive the raw Response and must
 * check its status.
 */
package com.bridatia.remote.api.shopify

import com.bridatia.remote.api.user.response.ShopifyCountriesResponse
import retrofit2.Response
import retrofit2.http.GET

interface ShopifyApi {

    @GET("/admin/api/2021-04/countries.json")
    suspend fun getShopifyCountries(): Response<ShopifyCountriesResponse>

}
