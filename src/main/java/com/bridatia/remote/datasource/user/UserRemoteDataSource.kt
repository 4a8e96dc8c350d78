/*
 * Wraps the calls of four remote APIs (user account, Shopify, geo-IP and Magnus) behind suspend
 * functions, each of which hands its call as a lambda to the inherited getResult and returns the
 * Result. The class keeps no state between calls and needs no call order; its only work is
 * building request bodies and a path from the arguments.
 */
package com.bridatia.remote.datasource.user

import com.bridatia.remote.api.BaseDataSource
import com.bridatia.remote.api.Result
import com.bridatia.remote.api.geoip.GeoIpApi
import com.bridatia.remote.api.geoip.entity.GeoInfo
import com.bridatia.remote.api.magnus.MagnusApi
import com.bridatia.remote.api.magnus.entity.MagnusTransaction
import com.bridatia.remote.api.magnus.entity.PostMagnusBody
import com.bridatia.remote.api.magnus.response.MagnusResponse
import com.bridatia.remote.api.shopify.ShopifyApi
import com.bridatia.remote.api.user.UserApi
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
import com.bridatia.remote.api.user.response.ShopifyCountriesResponse
import com.bridatia.remote.api.user.response.TransactionResponse
import com.bridatia.remote.api.user.response.WalletResponse
import com.bridatia.remote.api.user.response.WonPrizeResponse

/**
 * The four API clients are injected once and held for the object's lifetime: userApi backs most
 * methods, while shopifyApi, geoIpApi and magnusApi each back exactly one.
 */
class UserRemoteDataSource(
    private val userApi: UserApi,
    private val shopifyApi: ShopifyApi,
    private val geoIpApi: GeoIpApi,
    private val magnusApi: MagnusApi
) : BaseDataSource() {

    suspend fun getProfile(): Result<ProfileResponse> {
        return getResult { userApi.getProfile() }
    }

    /**
     * The return type Result<Void> means the response has no body type to read back.
     */
    suspend fun updateProfile(body: UpdateUserBody): Result<Void> {
        return getResult { userApi.updateUser(body) }
    }

    suspend fun upgradeProfile(): Result<Void> {
        return getResult { userApi.upgradeProfile() }
    }

    suspend fun rewardForMarketingCompany(companyId: String): Result<ProfileRewardResponse> {
        return getResult { userApi.rewardForMarketingCompany(companyId) }
    }

    /**
     * Wraps the country in an OnboardingBody whose first field is always null; country is nullable
     * and passed through unchanged.
     */
    suspend fun getWelcomeCoins(country: String?): Result<OnboardingResponse> {
        return getResult { userApi.onboardingEndedByRegion(OnboardingBody(null, country)) }
    }

    suspend fun postIssue(
        email: String,
        text: String,
        name: String,
        techData: String,
        problem: String,
        version: String
    ): Result<Void> {
        // PostIssueBody takes version before problem, so the arguments are reordered here compared
        // with this method's parameter list; keep both orders in step if either changes.
        return getResult { userApi.postIssue(PostIssueBody(email, text, name, techData, version, problem)) }
    }

    suspend fun getDepositHistory(): Result<List<TransactionResponse>> {
        return getResult { userApi.getTransactions() }
    }

    suspend fun getWonPrizeList(): Result<List<WonPrizeResponse>> {
        return getResult { userApi.getWonPrizesList() }
    }

    suspend fun exchangePrize(prizeId: String): Result<WalletResponse> {
        return getResult { userApi.exchangePrize(prizeId) }
    }

    suspend fun orderDelivery(prizeId: String): Result<DeliveryResponse> {
        return getResult { userApi.orderDelivery(prizeId) }
    }

    suspend fun verifyPurchase(
        sku: String,
        purchaseToken: String,
        prizeId: String?,
        prizePosition: Int?
    ): Result<PurchaseResponse> {
        // The third body field is the fixed value 1 for every call, while the nullable prizeId and
        // prizePosition are forwarded as given.
        return getResult { userApi.verifyPurchase(VerifyPurchaseBody(sku, purchaseToken,1, prizeId, prizePosition)) }
    }

    suspend fun orderTracking(header: String, shopifyId: Long): Result<OrderTrackingResponse> {
        // The header goes through untouched, and the request path is built by appending shopifyId
        // and ".json" to a fixed address, so a host or path change means editing this string.
        return getResult { userApi.orderTracking(header, "https://www.theshoppad.com/apps/tracktor/api/admin/dfgdfgjhj/orders/$shopifyId.json") }
    }

    suspend fun getShopifyCountries(): Result<ShopifyCountriesResponse> {
        return getResult { shopifyApi.getShopifyCountries() }
    }

    suspend fun getDeliveryCost(): Result<DeliveryCostResponse> {
        return getResult { userApi.deliveryCost() }
    }

    suspend fun getGeoIpInfo(): Result<GeoInfo> {
        return getResult { geoIpApi.getGeoIpInfo() }
    }

    /**
     * The daily-bonus calls read the next bonus, read past days and collect, each as a separate
     * request; this class enforces no order among them.
     */
    suspend fun getDailyBonus(): Result<DailyBonusInfoResponse> {
        return getResult { userApi.nextDailyBonus() }
    }

    suspend fun getDailyBonusHistory(): Result<List<DailyBonusDay>> {
        return getResult { userApi.getDailyBonusHistory() }
    }

    suspend fun collectDailyBonus(): Result<DailyBonusCollectResponse> {
        return getResult { userApi.collectDailyBonus() }
    }

    /**
     * Both passwords are sent as given; no check here that they match.
     */
    suspend fun signUp(login: String, password: String, passwordConfirm: String): Result<Void> {
        return getResult { userApi.signUp(SignUpBody(login, password, passwordConfirm)) }
    }

    suspend fun confirmEmail(code: String): Result<Void> {
        return getResult { userApi.confirmEmail(ConfirmBody(code)) }
    }

    suspend fun resendConfirmationCode(): Result<Void> {
        return getResult { userApi.resendConfirmationCode() }
    }

    // idfv is sent in two fields of the body
    suspend fun postMagnum(sku: String?, purchaseToken: String?, countryCode: String?, usdPrice: Float, transactionId: String?, userId: String?, idfa: String?, idfv: String?, firebaseId: String?) : Result<MagnusResponse> {
        // Maps arguments onto Magnus field names: transactionId becomes orderId and usdPrice
        // becomes revenue inside the transaction, userId becomes internalUID and firebaseId
        // becomes firebase_instance_id. Only usdPrice is non-nullable, so any other value may be
        // sent as null.
        return getResult { magnusApi.postMagnusInfo(PostMagnusBody(transaction = MagnusTransaction(sku, purchaseToken = purchaseToken, orderId = transactionId, revenue = usdPrice, countryCode = countryCode), internalUID = userId, idfa = idfa, idfv = idfv, idfm = idfv, firebase_instance_id = firebaseId))}
    }


}
