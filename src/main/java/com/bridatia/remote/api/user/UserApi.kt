/*
 * Declares the user-account HTTP endpoints as Retrofit suspend functions: sign-up and email
 * confirmation, profile, daily bonus, transactions, issues, won prizes with exchange and delivery,
 * purchase verification and onboarding. Every call returns retrofit2.Response, so callers check
 * the status code and body themselves. Response<Void> calls carry no usable body. Paths begin with
 * a slash, so Retrofit resolves them against the host of the base URL.
 */
package com.bridatia.remote.api.user

import com.bridatia.remote.api.user.entity.DailyBonusDay
import com.bridatia.remote.api.user.request.ConfirmBody
import com.bridatia.remote.api.user.request.OnboardingBody
import com.bridatia.remote.api.user.request.PostIssueBody
import com.bridatia.remote.api.user.request.SignUpBody
import com.bridatia.remote.api.user.request.UpdateUserBody
import com.bridatia.remote.api.user.request.VerifyPurchaseBody
import com.bridatia.remote.api.user.response.DailyBonusCollectResponse
import com.bridatia.remote.api.user.response.DailyBonusInfoResponse
import com.bridatia.remote.api.user.response.DeliveryCostResponse
import com.bridatia.remote.api.user.response.DeliveryResponse
import com.bridatia.remote.api.user.response.OnboardingResponse
import com.bridatia.remote.api.user.response.OrderTrackingResponse
import com.bridatia.remote.api.user.response.ProfileResponse
import com.bridatia.remote.api.user.response.ProfileRewardResponse
import com.bridatia.remote.api.user.response.PurchaseResponse
import com.bridatia.remote.api.user.response.TransactionResponse
import com.bridatia.remote.api.user.response.WalletResponse
import com.bridatia.remote.api.user.response.WonPrizeResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit builds the implementation at runtime, and each call suspends until the response
 * arrives.
 */
interface UserApi {

    @POST("/api/users/loginpassword/credentials")
    suspend fun signUp(@Body body: SignUpBody): Response<Void>

    @POST("/api/users/loginpassword/confirm")
    suspend fun confirmEmail(@Body body: ConfirmBody): Response<Void>

    /**
     * Sends an empty POST; the request itself names no account or address.
     */
    @POST("/api/users/loginpassword/resendconfirmationcode")
    suspend fun resendConfirmationCode(): Response<Void>

    @GET("/api/users/profile-v2")
    suspend fun getProfile(): Response<ProfileResponse>

    /**
     * The companyId becomes a query parameter; for example, "abc" yields
     * /api/users/reward-for-marketing-company?mcId=abc.
     */
    @POST("/api/users/reward-for-marketing-company")
    suspend fun rewardForMarketingCompany(@Query("mcId") companyId: String): Response<ProfileRewardResponse>

    /**
     * Each returned day carries its number plus accrued and available flags.
     */
    @GET("/api/arcademy-daily-bonus")
    suspend fun getDailyBonusHistory(): Response<List<DailyBonusDay>>

    @GET("/api/arcademy-daily-bonus/next-bonus")
    suspend fun nextDailyBonus(): Response<DailyBonusInfoResponse>

    /**
     * A PATCH with no body; the accrual result comes back in the response.
     */
    @PATCH("/api/arcademy-daily-bonus/accrue")
    suspend fun collectDailyBonus(): Response<DailyBonusCollectResponse>

    @PUT(value = "/api/users")
    suspend fun updateUser(@Body body: UpdateUserBody): Response<Void>

    @GET("/api/transactions/v-ar-1342")
    suspend fun getTransactions(): Response<List<TransactionResponse>>

    @POST("/api/issues-v2")
    suspend fun postIssue(@Body body: PostIssueBody): Response<Void>

    @GET("/api/wonprizes")
    suspend fun getWonPrizesList(): Response<List<WonPrizeResponse>>

    /**
     * prizeId is URL-encoded into the {prize_id} segment before sending.
     */
    @PATCH("/api/wonprizes/{prize_id}/exchangecheckvip")
    suspend fun exchangePrize(@Path("prize_id") prizeId: String): Response<WalletResponse>

    @GET("/api/users/economic-settings-v-ar-767")
    suspend fun deliveryCost(): Response<DeliveryCostResponse>

    /**
     * Same path substitution as exchangePrize, here into {wonPrizeId}; the body is a
     * DeliveryResponse.
     */
    @POST("/api/wonprizes/{wonPrizeId}/deliverycheckvip-v-ar-767")
    suspend fun orderDelivery(@Path("wonPrizeId") prizeId: String): Response<DeliveryResponse>

    /**
     * There is no fixed path; the url argument supplies the target and replaces the base URL when
     * it is absolute. apiKey is sent as the x-api-key header on each call.
     */
    @GET
    @Headers("Content-Type: application/json")
    suspend fun orderTracking(@Header("x-api-key") apiKey: String, @Url url: String): Response<OrderTrackingResponse>

    /**
     * The verification result comes back as a PurchaseResponse.
     */
    @POST("/api/transactions/purchasegoogle-v-ar-767")
    suspend fun verifyPurchase(@Body body: VerifyPurchaseBody): Response<PurchaseResponse>

    @PATCH(value = "/api/users/onboarding-ended-v2")
    suspend fun onboardingEndedByRegion(@Body body: OnboardingBody): Response<OnboardingResponse>

    /**
     * A PATCH with neither a body nor a response body; only the status code tells the outcome.
     */
    @PATCH(value = "/api/users/profile/upgrade-v2")
    suspend fun upgradeProfile(): Response<Void>
}
