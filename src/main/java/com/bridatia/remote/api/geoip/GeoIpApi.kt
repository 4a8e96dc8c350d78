/*
 * A single Retrofit GET to the /json path of its base URL, taking no parameters.
 */
package com.bridatia.remote.api.geoip

import com.bridatia.remote.api.geoip.entity.GeoInfo
import retrofit2.Response
import retrofit2.http.GET

interface GeoIpApi {

    @GET("/json")
    suspend fun getGeoIpInfo(): Response<GeoInfo>

}
