/*
 * Checks in-app purchases with the remote user source and, when that succeeds, writes the returned
 * wallet and VIP flag into the local profile. It also keeps the last purchased SKU locally. A
 * second remote call reports a purchase together with device identifiers and profile values. Both
 * remote calls report only success or failure.
 */
package com.bridatia.claw.feature.coins.repo

import android.content.Context
import android.provider.Settings

import com.bridatia.claw.feature.profile.repo.UserLocalDataSource
import com.bridatia.remote.api.Result
import com.bridatia.remote.api.user.response.PurchaseResponse
import com.bridatia.remote.datasource.user.UserRemoteDataSource
import com.google.android.gms.ads.identifier.AdvertisingIdClient

class PurchaseRepository(
    private val userLocalSource: UserLocalDataSource,
    private val userRemoteSource: UserRemoteDataSource,
) {

    /**
     * Returns true whenever the status is SUCCESS, even if the response carries no data, in which
     * case the profile is left unchanged.
     */
    suspend fun verifyPurchase(sku: String, purchaseToken: String, prizeId: String?, prizePosition: Int?): Boolean {
        val response = userRemoteSource.verifyPurchase(sku, purchaseToken, prizeId, prizePosition)
        val success = response.status == Result.Status.SUCCESS
        if (success) {
            updateProfile(response.data)
        }
        return success
    }

    private fun updateProfile(purchaseResponse: PurchaseResponse?) {
        if (purchaseResponse == null) return
        userLocalSource.updateProfile(purchaseResponse.wallet, purchaseResponse.isVip)
    }

    fun saveLastPurchaseSku(sku: String) {
        userLocalSource.lastPurchaseSku = sku
    }

    fun getLastPurchaseSku() = userLocalSource.lastPurchaseSku

    suspend fun postMagnum(
        context: Context,
        sku: String?,
        purchaseToken: String?,
        usdPrice: Float,
        transactionId: String?,
        firebaseId: String?,
    ): Boolean {
        // getAdvertisingIdInfo does blocking work, so the calling coroutine must not run on the
        // main thread.
        val advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext).id
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // Country code and referrer id are read from the locally stored profile, so they reflect
        // whatever was last saved there.
        val profile = userLocalSource.getProfilePref().get()
        val countryCode = profile.address.countryCode
        val referrerId = profile.refId

        val response = userRemoteSource.postMagnum(
            sku, purchaseToken, countryCode,
            usdPrice, transactionId, referrerId, advertisingId, androidId, firebaseId
        )
        // False is returned for a failed status, a missing body, or a body whose success flag is
        // false.
        if (response.status != Result.Status.SUCCESS) return false
        val magnum = response.data
        return (magnum?.success ?: false)
    }

}
