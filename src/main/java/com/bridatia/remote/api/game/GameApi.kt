/*
 * Declares the Retrofit endpoints for a claw game session: look up a claw for a prize position,
 * start a game on it, start and stop tracking, and leave. Each is a suspend call returning a
 * Response, so a non-2xx status comes back as an unsuccessful Response rather than an exception.
 */
package com.bridatia.remote.api.game

import com.bridatia.remote.api.game.response.ClawResponse
import com.bridatia.remote.api.game.response.GameResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface GameApi {

    /**
     * With Response<Void>, any body is discarded and callers can only check the status.
     */
    @PATCH("/api/game/tryleave")
    suspend fun leaveClaw(): Response<Void>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null categoryId is not sent
     * at all.
     */
    @GET("/api/game/getclawbyprizeidprovidingposition-ar1332")
    suspend fun getClawWithPosition(@Query("id") id: String,
                                    @Query("prizePosition") prizePosition: Int,
                                    @Query("categoryId") categoryId: String?): Response<ClawResponse>

    /**
     * Despite being a POST, it sends no body; every argument goes in the query string.
     */
    @POST("/api/game/trystart-ar1332")
    suspend fun startClaw(@Query("prizeId") prizeId: String,
                          @Query("clawId") clawId: String,
                          @Query("prizePosition") prizePosition: Int,
                          @Query("categoryId") categoryId: String?): Response<GameResponse>

    @POST("/api/game/starttracking")
    suspend fun startTracking(@Query("id") clawId: String): Response<Void>

    @PATCH("/api/game/stoptracking")
    suspend fun stopTracking(): Response<Void>

}
