/*
 * Keeps the user's account and session state in step between a local store and remote services. It
 * registers the device for a token, keeps the cached profile current with server responses, and
 * holds the flags behind onboarding, review prompts, special offers, and welcome, email and
 * marketing rewards. Suspend methods call the remote source and check the Result status; on
 * success they map the payload and save it locally. Flow-returning methods wrap remote flows and
 * turn null results into empty lists or false. Daily bonus progress is a mask string of '1'
 * (collected) and '0' (missed) days, extended by the daily bonus methods, while push scheduling
 * goes to the push campaign manager.
 */
package com.bridatia.claw.feature.profile

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.util.Base64
import com.bridatia.claw.R
import com.bridatia.claw.analytics.Analytics
import com.bridatia.claw.api.mapper.DailyBonusMapper
import com.bridatia.claw.api.mapper.ProfileMapper
import com.bridatia.claw.api.mapper.TrackingDataMapper
import com.bridatia.claw.api.mapper.TransactionMapper
import com.bridatia.claw.api.mapper.WonPrizeMapper
import com.bridatia.claw.feature.daily_bonus.DailyBonusCollected
import com.bridatia.claw.feature.daily_bonus.DailyBonusInfo
import com.bridatia.claw.feature.profile.entity.Profile
import com.bridatia.claw.feature.push.PushCampaignManager
import com.bridatia.claw.utils.isSameDayTsWith
import com.bridatia.claw.utils.sha256Bytes
import com.bridatia.remote.api.Result
import com.bridatia.remote.api.geoip.entity.GeoInfo
import com.bridatia.remote.api.user.entity.Country
import com.bridatia.remote.api.user.entity.TrackingData
import com.bridatia.remote.api.user.entity.Transaction
import com.bridatia.remote.api.user.entity.WonPrize
import com.bridatia.remote.api.user.request.UpdateEmailBody
import com.bridatia.remote.api.user.request.UpdateUserBody
import com.bridatia.remote.datasource.auth.AuthRemoteDataSource
import com.bridatia.remote.datasource.user.UserRemoteDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import timber.log.Timber
import java.util.Calendar
import java.util.UUID

/**
 * Holds no mutable fields of its own: every persisted value is read and written through the local
 * data source, and remote calls go through the auth and user sources.
 */
class UserRepository(
    private val context : Context,
    private val authRemoteSource: AuthRemoteDataSource,
    private val userLocalSource: UserLocalDataSource,
    private val userRemoteSource: UserRemoteDataSource,
    private val profileMapper : ProfileMapper,
    private val transactionMapper: TransactionMapper,
    private val wonPrizeMapper: WonPrizeMapper,
    private val trackingDataMapper: TrackingDataMapper,
    private val dailyBonusMapper : DailyBonusMapper,
    private val pushCampaignManager : PushCampaignManager,
    private val analytics : Analytics) {

    /**
     * With no stored token, no request is made and false comes back; otherwise the result is true
     * only when the server reports SUCCESS.
     */
    suspend fun checkToken() : Boolean {
        if (userLocalSource.token == null) {
            Timber.d("Token is null, checkToken aborted")
            return false
        }
        val result = authRemoteSource.checkToken()
        return result.status == Result.Status.SUCCESS
    }

    @SuppressLint("HardwareIds")
    suspend fun registerDevice(refId: String?) : Boolean {
        // An empty referral id becomes null, so the server receives either a real id or nothing.
        val refIdFixed = if (refId.isNullOrEmpty()) {
            null
        } else {
            refId
        }

        // If the secure-settings lookup throws, a random UUID is used instead, and it differs on
        // every call, so a repeated registration would send a different hash.
        var accountId = try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e:Exception) {
            UUID.randomUUID().toString()
        }

        // the device id is sent only as a SHA-256 hash
        accountId = Base64.encodeToString(accountId.sha256Bytes(), Base64.NO_WRAP)

        val token = authRemoteSource.registerDevice(accountId, refIdFixed)
        // An empty token counts as a failed registration; only a non-empty one is stored, and that
        // stored token is what lets checkToken go on to the remote check.
        if (token.isNotEmpty()) {
            userLocalSource.token = token
            return true
        }
        return false
    }

    fun isOnboardingPassed() = userLocalSource.onboardingPassed

    fun setOnboardingPassed() {
        userLocalSource.onboardingPassed = true
        // The time onboarding finished is kept as epoch milliseconds next to the flag.
        userLocalSource.onboardingPassedTs = Calendar.getInstance().timeInMillis
    }

    fun getProfile() = userLocalSource.profileFlow

    /**
     * Any failure or empty body returns null and leaves the cached profile as it was; on success
     * the mapped profile is both saved and returned.
     */
    suspend fun fetchProfile() : Profile? {
        val result = userRemoteSource.getProfile()
        if (result.status == Result.Status.SUCCESS && result.data != null) {
            val profile = profileMapper.map(result.data!!)
            userLocalSource.saveProfile(profile)
            return profile
        }
        return null
    }

    fun getSoundSetting() : Flow<Boolean>
            = userLocalSource.soundSettingFlow

    /**
     * Fields are passed in UpdateUserBody's constructor order. The local copy is replaced only
     * after the server accepts it, so a failed update leaves the old values cached, and the raw
     * Result is returned so callers can read its message.
     */
    suspend fun updateProfile(profile: Profile) : Result<Void> {
        val requestData = UpdateUserBody(
            profile.firstName,
            profile.lastName,
            profile.email,
            profile.phone,
            profile.address.street,
            profile.address.city,
            profile.address.country,
            profile.address.state,
            profile.address.zip,
            profile.address.countryCode,
            profile.address.provinceCode)
        val result = userRemoteSource.updateProfile(requestData)
        if (result.status == Result.Status.SUCCESS) {
            userLocalSource.saveProfile(profile)
        }
        return result
    }

    /**
     * This overload is local only: level and experience are written to the cache without any
     * request.
     */
    fun updateProfile(level : Int, exp : Int) {
        userLocalSource.updateProfile(level, exp)
    }

    /**
     * The profile is not read from the upgrade response but fetched again on success, and true is
     * returned whether or not that fetch succeeds.
     */
    suspend fun upgradeProfile() : Boolean {
        val result = userRemoteSource.upgradeProfile()
        return if (result.status == Result.Status.SUCCESS) {
            fetchProfile()
            true
        } else {
            false
        }
    }

    /**
     * The received flag is set right after the request whatever its outcome, so later calls return
     * 0 without contacting the server even if this request failed.
     */
    suspend fun getWelcomeCoins(deviceLang : String) : Long {
        if (userLocalSource.welcomeCoinsReceived) {
            return 0L
        }
        val result = userRemoteSource.getWelcomeCoins(deviceLang)
        userLocalSource.welcomeCoinsReceived = true
        if (result.status == Result.Status.SUCCESS && result.data != null) {
            val profile = profileMapper.map(result.data!!.profile)
            userLocalSource.saveProfile(profile)
            return result.data!!.welcomeBonusAmount
        }
        return 0L
    }

    fun postIssue(email: String, text: String, name: String,
                  techData: String, problem: String): Flow<Boolean> {
        return userRemoteSource.postIssue(email, text, name,
            techData, problem, "1400000")
    }

    /**
     * A null emission from the remote flow becomes an empty list, so collectors never see null.
     */
    fun getDepositHistory() : Flow<List<Transaction>>
    = userRemoteSource.getDepositHistory().map {
        if (it == null) emptyList() else transactionMapper.map(it)
    }

    fun getWonPrizeList(): Flow<List<WonPrize>>
            = userRemoteSource.getWonPrizeList().map {
        if (it == null) emptyList() else wonPrizeMapper.map(it)
    }

    /**
     * For each exchange emission, null yields a single false. Otherwise the returned wallet is
     * written locally and the prize list is reloaded, emitting true for each list it emits;
     * flatMapConcat finishes that inner flow before handling the next exchange emission.
     */
    fun exchangePrize(prizeId : String) : Flow<Boolean>
        = userRemoteSource.exchangePrize(prizeId)
            .flatMapConcat { exchangeResult ->
        if (exchangeResult == null) {
            flowOf(false)
        } else {
            userLocalSource.updateProfile(exchangeResult.wallet)
            getWonPrizeList().map { true }
        }
    }

    /**
     * A SUCCESS status can still carry an error text in the body's err field, which becomes an
     * error Result; only an absent or empty err counts as success.
     */
    suspend fun orderDelivery(prizeId: String) : Result<Unit> {
        val result = userRemoteSource.orderDelivery(prizeId)
        return if (result.status == Result.Status.SUCCESS) {
            val err = result.data?.err
            if (err.isNullOrEmpty()) {
                Result.success(Unit)
            } else {
                Result.error(err)
            }
        } else {
            Result.error(result.message ?: "Order delivery request failed")
        }
    }

    fun clearSessionTriesCount() {
        userLocalSource.sessionTries = 0
    }

    fun incrementSessionTries() {
        userLocalSource.sessionTries = userLocalSource.sessionTries + 1
    }

    /**
     * After a win, the prompt is allowed only while fewer than 7 tries are counted since the last
     * clearSessionTriesCount (0 through 6); in other cases only the asked flag decides.
     */
    fun shouldAskReview(fromWin: Boolean): Boolean {
        return if (fromWin) {
            !userLocalSource.reviewAsked && userLocalSource.sessionTries < 7
        } else {
            !userLocalSource.reviewAsked
        }
    }

    fun setReviewAsked() {
        userLocalSource.reviewAsked = true
    }

    /**
     * Returns -1 once the offer is marked used, so callers can tell a used offer apart from the
     * stored shown time.
     */
    fun getSpecialOfferShownTs() : Long {
        return if (userLocalSource.specialOfferUsed) {
            -1L
        } else {
            userLocalSource.specialOfferShownTs
        }
    }

    /**
     * Storing a new shown time also clears the used flag, so the offer is available again.
     */
    fun setSpecialOfferShown(ts: Long) {
        userLocalSource.specialOfferShownTs = ts
        userLocalSource.specialOfferUsed = false
    }

    fun clearUserData() {
        userLocalSource.logout()
    }

    fun setSpecialOfferUsed() {
        userLocalSource.specialOfferUsed = true
    }

    /**
     * A failed request and a null countries list both give an empty list.
     */
    suspend fun getShopifyCountries(): List<Country> {
        val result = userRemoteSource.getShopifyCountries()
        return if (result.status == Result.Status.SUCCESS
            && result.data != null) {
            result.data!!.countries ?: listOf()
        } else {
            listOf()
        }
    }

    fun switchSoundSetting() {
        userLocalSource.switchSoundSetting()
    }

    fun setRefId(refId: String) {
        userLocalSource.refId = refId
    }

    fun getRefId() = userLocalSource.refIdFlow

    suspend fun updateEmail(email: String): Boolean {
        val request = UpdateEmailBody(email)
        val result = userRemoteSource.updateEmail(request)
        return if (result.status == Result.Status.SUCCESS
            && result.data != null) {
            val profile = profileMapper.map(result.data!!.profile)
            userLocalSource.saveProfile(profile)
            true
        } else{
            false
        }
    }

    suspend fun orderTracking(orderId: Long) : TrackingData? {
        val result = userRemoteSource.orderTracking(context.getString(R.string.leaf), orderId)
        // Returns null on failure or when the body is empty; otherwise it returns the mapped
        // tracking data.
        return if (result.status == Result.Status.SUCCESS) {
            result.data?.let {
                trackingDataMapper.map(it)
            }
        } else {
            null
        }
    }

    /**
     * Without a stored campaign id nothing is sent. A successful request clears the id even when
     * the reward is empty, while a failed one keeps it for another try. The profile is saved and
     * true returned only when coins or delivery coupons are nonzero.
     */
    suspend fun getMarketingReward() : Boolean {
        val companyId = userLocalSource.marketingCompanyId
        return if (companyId != null) {
            val result = userRemoteSource.rewardForMarketingCompany(companyId)
            if (result.status == Result.Status.SUCCESS) {
                userLocalSource.marketingCompanyId = null
                if (result.data != null
                    && (result.data!!.coins != 0L
                            || result.data!!.deliveryCouponsCount != 0)) {
                    Timber.d("UserRepository: marketing reward collected")
                    val profile = profileMapper.map(result.data!!.profile)
                    userLocalSource.saveProfile(profile)
                    true
                } else {
                    false
                }
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * True only once the welcome coins were received, before the email reward was asked, and while
     * the wallet in the cached profile preference is 50 or less.
     */
    val shouldAskEmailReward: Boolean
        get() = userLocalSource.welcomeCoinsReceived &&
                !userLocalSource.emailRewardAsked &&
                userLocalSource.profilePref.get()!!.wallet <= 50

    fun setEmailRewardAsked() {
        userLocalSource.emailRewardAsked = true
    }

    fun setMarketingCompanyId(companyId: String?) {
        userLocalSource.marketingCompanyId = companyId
    }

    fun setLastAskedUpdateVersion(version: Long) {
        userLocalSource.lastAskedUpdateVersion = version
    }

    fun getLastAskedUpdateVersion() = userLocalSource.lastAskedUpdateVersion

    /**
     * 0 is returned both when the request fails and when the body has no cost.
     */
    suspend fun getDeliveryCost(): Long {
        val result = userRemoteSource.getDeliveryCost()
        return if (result.status == Result.Status.SUCCESS
                && result.data != null) {
            result.data?.deliveryCostInCoins ?: 0L
        } else {
            0L
        }
    }

    fun saveGamePlayed() {
        userLocalSource.lastGamePlayedTs = Calendar.getInstance().timeInMillis
    }

    /**
     * Compares the stored time of the last one-hour push with the given time using
     * isSameDayTsWith.
     */
    fun alreadyPushedOneHourToday(todayTs: Long)
    = userLocalSource.lastOneHourPushTs.isSameDayTsWith(todayTs)

    suspend fun getGeoIpInfo() : GeoInfo? {
        val result = userRemoteSource.getGeoIpInfo()
        return if (result.status == Result.Status.SUCCESS) {
            result.data
        } else {
            null
        }
    }

    fun getDailyBonusStartTs(): Long {
        return userLocalSource.dailyBonusStartTs
    }

    /**
     * The start time is stored and the first-day pushes are scheduled from the same timestamp, so
     * the two stay aligned.
     */
    fun setDailyBonusShown(ts: Long) {
        userLocalSource.dailyBonusStartTs = ts
        pushCampaignManager.scheduleFirstDayDailyPushes(ts)
    }

    suspend fun getNextDailyBonusInfo(): Result<DailyBonusInfo> {
        val result = userRemoteSource.getDailyBonus()
        // The 400 status code is checked before the status enum and ends the chain. The mask is
        // padded with '0' to seven characters, so '101' becomes '1010000', and the error carries
        // code 400 so callers can tell it from the generic network error.
        return if (result.statusCode == 400) {
            // no bonuses left: mark the remaining days as missed
            var mask = userLocalSource.dailyBonusMask ?: ""
            if (mask.length < 7) {
                for (day in mask.length until 7) {
                    mask += "0"
                }
            }
            userLocalSource.dailyBonusMask = mask
            Result.error("No more bonuses", null, 400)
        } else {
            val data = result.data
            if (result.status == Result.Status.SUCCESS
                && data != null) {
                val dailyBonusInfo = dailyBonusMapper.map(data)
                Result.success(dailyBonusInfo)
            } else {
                Result.error("network error")
            }
        }
    }

    /**
     * On success the wallet is updated first, and then the mask is padded and extended. With mask
     * '1' and dayNumber 4, two '0's are added for days 2 and 3 and then '1', giving '1001'. If the
     * mask already has day-1 characters or more, only '1' is appended.
     */
    suspend fun collectDailyBonus(): DailyBonusCollected? {
        val result = userRemoteSource.collectDailyBonus()
        val data = result.data
        return if (result.status == Result.Status.SUCCESS
            && data != null) {
            val collected = dailyBonusMapper.mapCollected(data)
            userLocalSource.updateProfile(collected.wallet)

            val day = collected.dayNumber

            // missed days before the collected one are stored as "0"
            var mask = userLocalSource.dailyBonusMask ?: ""
            if (mask.length < day - 1) {
                for (ch in 0 until (day - 1 - mask.length)) {
                    mask += "0"
                }
            }
            mask += "1"
            userLocalSource.dailyBonusMask = mask

            // Pushes up to and including the collected day are cancelled. Collecting day 1 also
            // records a new chain start time of now and schedules the push chain from it.
            pushCampaignManager.cancelDailyPushesInclDay(day)
            if (day == 1) {
                val firstTs = System.currentTimeMillis()
                userLocalSource.dailyBonusChainStartTs = firstTs
                pushCampaignManager.scheduleDailyBonusPushChain(firstTs)
            }

            analytics.sendEvent("Daily Bonus Get", mapOf(Pair("day", collected.dayNumber)))
            // The chest event is sent only when the collected chest value is positive, in addition
            // to the per-day event.
            if (collected.chest > 0) {
                analytics.sendEvent("Daily Bonus Get Chest Open")
            }

            collected
        } else {
            null
        }
    }

    fun isWelcomeReceived(): Boolean {
        return userLocalSource.welcomeCoinsReceived
    }

    /**
     * An absent mask reads as empty, the same fallback used when the mask is extended.
     */
    fun getDailyBonusMask(): String {
        return userLocalSource.dailyBonusMask ?: ""
    }
}
