/*
 * Sits between the remote auth and user data sources and the local user store, and adds analytics
 * events and push scheduling on top. Most remote calls follow one pattern: check for a SUCCESS
 * status, run the data through a mapper, save any profile to local storage, and turn failures into
 * null, false, an empty list, zero or a Result.error. Other members only read or write local
 * flags, such as onboarding, session tries, review prompts and offer timestamps, with no network
 * call. Daily bonus collection and expiring-prize checks keep PushCampaignManager's schedules in
 * step with stored timestamps. Sign-in runs in a fixed order: wipe local data, store the token,
 * refresh the profile, then mark the user as authed.
 */
package com.bridatia.claw.feature.profile.repo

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
import com.bridatia.claw.feature.auth.model.ChangePwdData
import com.bridatia.claw.feature.auth.model.SignInData
import com.bridatia.claw.feature.auth.model.SignUpData
import com.bridatia.claw.feature.daily_bonus.DailyBonusInfo
import com.bridatia.claw.feature.daily_bonus.model.DailyBonusCollected
import com.bridatia.claw.feature.profile.model.Profile
import com.bridatia.claw.feature.push.PushCampaignManager
import com.bridatia.claw.utils.isSameDayTsWith
import com.bridatia.claw.utils.sha256Bytes
import com.bridatia.remote.api.Result
import com.bridatia.remote.api.geoip.entity.GeoInfo
import com.bridatia.remote.api.user.entity.Country
import com.bridatia.remote.api.user.entity.DailyBonusDay
import com.bridatia.remote.api.user.entity.TrackingData
import com.bridatia.remote.api.user.entity.Transaction
import com.bridatia.remote.api.user.entity.WonPrize
import com.bridatia.remote.api.user.entity.WonPrizeStatus
import com.bridatia.remote.api.user.request.UpdateUserBody
import com.bridatia.remote.datasource.auth.AuthRemoteDataSource
import com.bridatia.remote.datasource.user.UserRemoteDataSource
import timber.log.Timber
import java.util.Calendar
import java.util.UUID

/**
 * Methods are suspend only where they reach a remote source; the plain functions touch just
 * userLocalSource, so they are usable outside a coroutine.
 */
class UserRepository(
    private val context: Context,
    private val authRemoteSource: AuthRemoteDataSource,
    private val userLocalSource: UserLocalDataSource,
    private val userRemoteSource: UserRemoteDataSource,
    private val profileMapper: ProfileMapper,
    private val transactionMapper: TransactionMapper,
    private val wonPrizeMapper: WonPrizeMapper,
    private val trackingDataMapper: TrackingDataMapper,
    private val dailyBonusMapper: DailyBonusMapper,
    private val pushCampaignManager: PushCampaignManager,
    private val analytics: Analytics,
) {
    /**
     * Skips the network when no token is stored locally, because there is nothing to validate;
     * otherwise the result depends only on the server status being SUCCESS.
     */
    suspend fun checkToken(): Boolean {
        if (userLocalSource.token == null) {
            Timber.d("Token is null, checkToken aborted")
            return false
        }

        val result = authRemoteSource.checkToken()

        return result.status == Result.Status.SUCCESS
    }

    suspend fun registerDevice(refId: String?): Boolean {
        // An empty refId becomes null, so the remote source gets the same absent value for "" as
        // for no id at all.
        val fixedRefId = if (refId.isNullOrEmpty()) {
            null
        } else {
            refId
        }
        // If reading ANDROID_ID throws, a random UUID is used instead, so the derived uid then
        // differs on every call rather than staying stable for the device.
        val androidId = try {
            Settings.Secure.getString(context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        } catch (e: Exception) {
            UUID.randomUUID().toString()
        }
        // The bytes from sha256Bytes are Base64-encoded with NO_WRAP, so the uid is a single line
        // with no trailing newline.
        val uid = Base64.encodeToString(androidId.sha256Bytes(),
            Base64.NO_WRAP
        )

        val token = authRemoteSource.registerDevice(uid, fixedRefId)

        // An empty token counts as failure and leaves the stored token untouched. On success,
        // setRegistered(false) marks a device-only registration; confirmEmail and signIn later set
        // it to true.
        return if (token.isNotEmpty()) {
            userLocalSource.token = token
            analytics.setRegistered(false)
            true
        } else {
            false
        }
    }

    fun isOnboardingPassed() = userLocalSource.onboardingPassed

    /**
     * The pass time is stored alongside the flag.
     */
    fun setOnboardingPassed() {
        userLocalSource.onboardingPassed = true
        userLocalSource.onboardingPassedTs = Calendar.getInstance().timeInMillis
    }

    fun getProfile() = userLocalSource.profileFlow

    /**
     * Saves the mapped profile locally before returning it. It returns null when the status is not
     * SUCCESS or the data is null. upgradeProfile, confirmEmail and signIn call this only for the
     * save and ignore the return value.
     */
    suspend fun fetchProfile(): Profile? {
        val result = userRemoteSource.getProfile()

        if (result.status == Result.Status.SUCCESS) {
            result.data?.let {
                val profile = profileMapper.map(it)
                userLocalSource.saveProfile(profile)

                return profile
            }
        }
        return null
    }


    fun getSoundSetting() = userLocalSource.soundSettingFlow

    /**
     * The local profile is overwritten only after the server accepts the update, so a failed
     * request leaves the cached copy as it was. The raw remote result goes back to the caller,
     * message included.
     */
    suspend fun updateProfile(profile: Profile): Result<Void?> {
        val body = UpdateUserBody(
            firstName = profile.firstName,
            lastName = profile.lastName,
            email = profile.email,
            phone = profile.phone,
            address = profile.address.street,
            city = profile.address.city,
            country = profile.address.country,
            state = profile.address.state,
            zip = profile.address.zip,
            countryCode = profile.address.countryCode,
            provinceCode = profile.address.provinceCode,
        )

        val result = userRemoteSource.updateProfile(body)

        if (result.status == Result.Status.SUCCESS) {
            userLocalSource.saveProfile(profile)
        }

        return result
    }

    /**
     * A local-only overload for level and experience; nothing is sent to the server.
     */
    fun updateProfile(level: Int, experience: Int) {
        userLocalSource.updateProfile(level, experience)
    }

    /**
     * Returns true once the upgrade succeeds, even if the follow-up fetchProfile fails and the
     * local profile stays stale.
     */
    suspend fun upgradeProfile(): Boolean {
        val result = userRemoteSource.upgradeProfile()

        if (result.status == Result.Status.SUCCESS) {
            fetchProfile()
            return true
        }

        return false
    }

    /**
     * The received flag is set right after the request, whatever its outcome. A failed call
     * therefore also yields 0 on every later call, with no retry. On success the server's profile
     * replaces the local one.
     */
    suspend fun getWelcomeCoins(country: String?): Long {
        if (userLocalSource.welcomeCoinsReceived) return 0L

        val result = userRemoteSource.getWelcomeCoins(country)

        userLocalSource.welcomeCoinsReceived = true

        if (result.status == Result.Status.SUCCESS) {
            result.data?.let {
                val profile = profileMapper.map(it.profile)
                userLocalSource.saveProfile(profile)

                return it.welcomeBonusAmount
            }
        }

        return 0L
    }

    suspend fun postIssue(
        email: String,
        text: String,
        name: String,
        techData: String,
        problem: String,
    ): Boolean {
        val result = userRemoteSource.postIssue(
            email, text, name, techData, problem, "1470200"
        )

        return result.status == Result.Status.SUCCESS
    }

    /**
     * An empty list stands for both failure and a genuinely empty history; callers cannot tell
     * them apart.
     */
    suspend fun getDepositHistory(): List<Transaction> {
        val result = userRemoteSource.getDepositHistory()

        if (result.status == Result.Status.SUCCESS) {
            result.data?.let {
                return transactionMapper.map(it)
            }
        }

        return emptyList()
    }

    suspend fun getWonPrizeList(): List<WonPrize> {
        val result = userRemoteSource.getWonPrizeList()

        if (result.status == Result.Status.SUCCESS) {
            result.data?.let {
                return wonPrizeMapper.map(it)
            }
        }

        return emptyList()
    }

    /**
     * Returns true only when the status is SUCCESS and data is non-null; the contents of the data
     * are not inspected.
     */
    suspend fun exchangePrize(prizeId: String): Boolean {
        val result = userRemoteSource.exchangePrize(prizeId)

        if (result.status == Result.Status.SUCCESS) {
            result.data?.let {
                return true
            }
        }

        return false
    }

    /**
     * A SUCCESS response can still carry an err string, which becomes a Result.error. Only an
     * empty or null err counts as delivered, and then fastestExpiringPrizeTs is reset to 0.
     * Example: if the stored value was 5000, it becomes 0, so the next getExpiringPrize that finds
     * any prize sees a change and reschedules the push.
     */
    suspend fun orderDelivery(prizeId: String): Result<Unit> {
        val result = userRemoteSource.orderDelivery(prizeId)

        return if (result.status == Result.Status.SUCCESS) {
            if (result.data?.err.isNullOrEmpty()) {
                userLocalSource.fastestExpiringPrizeTs = 0L
                Result.success(Unit)
            } else Result.error(
                message = result.data?.err.toString(),
                statusCode = null
            )
        } else {
            Result.error(message = result.message ?: "Order delivery request failed", statusCode = null)
        }
    }

    /**
     * Resets per-session counters. Offer timestamps holding -1 become 0. For type 5, -1 means the
     * offer is off (see getIsOfferAvailable) and 0 lies in the past, so a new session makes it
     * eligible again. storeOfferFirstStartTs is set to -1, which getOfferStartTs(1) hands back
     * unchanged because it initializes only from 0.
     */
    fun clearSessionParams() {
        userLocalSource.sessionTries = 0
        userLocalSource.winOfferTrigger = false
        userLocalSource.storeOfferFirstStartTs = -1L
        if (userLocalSource.defaultOfferAvailableTs == -1L) userLocalSource.defaultOfferAvailableTs = 0L
        if (userLocalSource.winRichOfferAvailableTs == -1L) userLocalSource.winRichOfferAvailableTs = 0L
        if (userLocalSource.winPoorOfferAvailableTs == -1L) userLocalSource.winPoorOfferAvailableTs = 0L
    }

    fun incrementSessionTries() {
        // Counts tries within the session; shouldAskReview reads it and clearSessionParams resets
        // it to 0.
        userLocalSource.sessionTries ++
    }

    fun shouldAskReview(fromWin: Boolean): Boolean {
        // After a win, the prompt is suppressed once seven or more tries have been made. Example:
        // with sessionTries at 6 and no review asked it returns true; at 7 it returns false. When
        // fromWin is false, the try count is ignored.
        return if (fromWin) !(userLocalSource.reviewAsked || userLocalSource.sessionTries >= 7) else !userLocalSource.reviewAsked
    }

    fun setReviewAsked() {
        userLocalSource.reviewAsked = true
    }

    suspend fun orderTracking(shopifyId: Long): TrackingData? {
        val name = context.getString(R.string.leaf)
        // The request pairs a string resource with the numeric order id. A null is returned unless
        // the status is SUCCESS and the data is present.
        val result = userRemoteSource.orderTracking(name, shopifyId)
        if (result.status == Result.Status.SUCCESS && result.data != null) return trackingDataMapper.map(result.data!!)

        return null
    }


    fun clearUserData() {
        // signIn also calls this before storing a new token, so its effects must not outlast a
        // login.
        userLocalSource.logout()
    }

    suspend fun getShopifyCountries(): List<Country> {
        val result = userRemoteSource.getShopifyCountries()
        if (result.status == Result.Status.SUCCESS) {
            // A SUCCESS with a null countries field also yields an empty list.
            return result.data?.countries ?: emptyList()
        }
        return emptyList()
    }

    fun switchSoundSetting() {
        userLocalSource.switchSoundSetting()
    }

    fun setRefId(refId: String) {
        userLocalSource.setRefId(refId)
    }

    /** Claims the reward for the saved marketing company id, if there is one. */
    suspend fun getMarketingReward(): Boolean {
        // Without a saved company id, returns false at once and makes no network call.
        val marketingCompanyId = userLocalSource.marketingCompanyId ?: return false
        val result = userRemoteSource.rewardForMarketingCompany(companyId = marketingCompanyId)
        if (result.status == Result.Status.SUCCESS) {
            // On success - clear saved company id and update local profile with response
            userLocalSource.marketingCompanyId = null
            // The saved id is cleared before this check, so a success with null data or a zero
            // reward still uses up the id for good.
            val resultData = result.data ?: return false
            // The result is true only when coins or delivery coupons are nonzero; only then is the
            // returned profile saved locally.
            if (resultData.coins != 0L || resultData.deliveryCouponsCount != 0) {
                Timber.d("UserRepository: marketing reward collected")
                val profile = profileMapper.map(resultData.profile)
                userLocalSource.saveProfile(profile)
                return true
            }

        }

        return false
    }

    fun getRefId() = userLocalSource.refIdFlow

    fun setMarketingCompanyId(companyId: String?) {
        userLocalSource.marketingCompanyId = companyId
    }

    fun getLastAskedUpdateVersion() = userLocalSource.lastAskedUpdateVersion
    fun setLastAskedUpdateVersion(version: Long) {
        userLocalSource.lastAskedUpdateVersion = version
    }

    /**
     * Failure and a missing cost both come back as 0, the same value as a free delivery.
     */
    suspend fun getDeliveryCost(): Long {
        val result = userRemoteSource.getDeliveryCost()
        if (result.status == Result.Status.SUCCESS) {
            return result.data?.deliveryCostInCoins ?: 0L
        }
        return 0L
    }

    fun saveGamePlayed() {
        userLocalSource.lastGamePlayedTs = Calendar.getInstance().timeInMillis
    }

    fun alreadyPushedOneHourToday(startTimeWithDelay: Long): Boolean {
        // Compares the stored time of the last one-hour push with the given timestamp using
        // isSameDayTsWith.
        val isSameDay = userLocalSource.lastOneHourPushTs.isSameDayTsWith(startTimeWithDelay)
        return isSameDay
    }

    suspend fun getGeoIpInfo(): GeoInfo? {
        val result = userRemoteSource.getGeoIpInfo()
        // Network failure and the absence of geo data both come back as null.
        return if (result.status == Result.Status.SUCCESS) result.data
        else null
    }

    //region daily bonus

    fun getDailyBonusStartTs() = userLocalSource.dailyBonusStartTs
    fun setDailyBonusShown(startTs: Long) {
        // The start time is stored before push scheduling, so getDailyBonusStartTs already returns
        // it by the time the pushes exist.
        userLocalSource.dailyBonusStartTs = startTs
        // Schedule the first day's daily bonus pushes
        pushCampaignManager.scheduleFirstDayDailyPushes(startTs)
    }


    suspend fun getNextDailyBonusInfo(): Result<DailyBonusInfo> {
        val result = userRemoteSource.getDailyBonus()

        // A 400 status is checked before the success branch and mapped to "No more bonuses" with
        // code 400, so callers can tell an exhausted bonus run apart from other failures, which
        // carry no status code.
        if (result.statusCode == 400) {
            return Result.error("No more bonuses", null, 400)
        }

        return if (result.status == Result.Status.SUCCESS && result.data != null) {
            val data = result.data ?: return Result.error("empty data", null, null)
            Result.success(dailyBonusMapper.map(data))
        } else {
            Result.error("network error", null, null)
        }
    }

    /**
     * Returns the server's day list unmapped, or an empty list on failure.
     */
    suspend fun getDailyBonusHistory(): List<DailyBonusDay> {
        val result = userRemoteSource.getDailyBonusHistory()
        if (result.status == Result.Status.SUCCESS && result.data != null) {
            return result.data!!
        }

        return emptyList()
    }

    suspend fun collectDailyBonus(): DailyBonusCollected? {
        val result = userRemoteSource.collectDailyBonus()
        // Null data returns null before the status is checked, so the method yields a result only
        // when the data is present and the status is SUCCESS.
        val data = result.data ?: return null
        if (result.status == Result.Status.SUCCESS) {
            val collected = dailyBonusMapper.mapCollected(data)

            // Update local profile so wallet reflects immediately
            userLocalSource.updateProfile(collected.wallet)

            // Cancel daily pushes for the collected day
            pushCampaignManager.cancelDailyPushesInclDay(collected.dayNumber)

            // Collecting day 1 restarts the push chain from now
            if (collected.dayNumber == 1) {
                // The same nowTs is stored as the chain start and passed to the scheduler, so the
                // stored time and the scheduled chain share one base time.
                val nowTs = System.currentTimeMillis()
                userLocalSource.dailyBonusChainStartTs = nowTs
                pushCampaignManager.scheduleDailyBonusPushChain(nowTs)
            }

            // Analytics
            analytics.sendEvent(
                event = "Daily Bonus Get",
                paramsMap = mapOf("day" to collected.dayNumber, "coins" to collected.amount)
            )
            // A separate chest event is sent only for a positive chest value; the day event above
            // is sent on every collection.
            if (collected.chest > 0) {
                analytics.sendEvent(
                    event = "Daily Bonus Get Chest Open",
                    paramsMap = mapOf("coins" to collected.chest)
                )
            }

            return collected
        }

        return null
    }

    //endregion


    //region Welcome Offer

    fun isWelcomeReceived(): Boolean {
        // Reads the same flag that getWelcomeCoins sets, so it is true after any welcome-coins
        // request, including one that failed.
        return userLocalSource.welcomeCoinsReceived
    }

    suspend fun getExpiringPrize(): WonPrize? {
        val now = System.currentTimeMillis()

        // Fetches the full prize list on each call. It keeps unexpired WON prizes, sorts them by
        // expiry ascending and takes the first expiring after now. Example: with expiries at
        // now+9000 and now+5000, it picks now+5000.
        val expiringSoon = getWonPrizeList()
            .asSequence()
            .filter { it.status == WonPrizeStatus.WON && !it.isExpired }
            .sortedBy { it.expiresAtTs }
            .firstOrNull { it.expiresAtTs > now }

        // Reschedule the expiring prize push whenever the target timestamp changes
        // (no prize clears the stored timestamp).
        val targetTs = expiringSoon?.expiresAtTs ?: 0L
        // The push is rescheduled only when the target changes. Calling again with the same
        // earliest prize does nothing, and going from some prize to none stores 0 and reschedules
        // with 0.
        if (targetTs != userLocalSource.fastestExpiringPrizeTs) {
            userLocalSource.fastestExpiringPrizeTs = targetTs
            pushCampaignManager.rescheduleExpiringPush(targetTs)
        }

        return expiringSoon
    }

    //endregion
    //region Auth

    suspend fun signUpWithPwd(signUpData: SignUpData): Result<Unit> {
        // Only the 409 case and a 400 whose message contains the given text keep their status
        // code. Every other failure becomes a Result.error with a null code, using the server
        // message when present.
        val result = userRemoteSource.signUp(
            login = signUpData.email,
            password = signUpData.pwd,
            passwordConfirm = signUpData.pwdConfirm,
        )

        if (result.status == Result.Status.SUCCESS) {
            return Result.success(Unit)
        } else if (result.statusCode == 409) {
            // User already registered with provided email address
            return Result.error(result.message ?: "Email already registered", null, 409)
        } else if (result.statusCode == 400 && result.message?.contains("have confirmed login") == true) {
            // User have already connected email address
            return Result.error(
                result.message ?: "User have already connected email address",
                null,
                400
            )
        }

        return Result.error(result.message ?: "unknown error", null, null)
    }

    /**
     * On success the profile is refreshed before the authed flag and analytics are set. The authed
     * flag is set even if that refresh fails.
     */
    suspend fun confirmEmail(code: String): Result<Unit> {
        val result = userRemoteSource.confirmEmail(code = code)

        if (result.status == Result.Status.SUCCESS) {
            fetchProfile()
            userLocalSource.userAuthed = true
            analytics.setRegistered(true)
            return Result.success(Unit)
        } else if (result.statusCode == 400 && result.message?.contains("email already confirmed") == true) {
            // User's email already confirmed
            return Result.error(
                "User's email already confirmed",
                null,
                400
            )
        }

        return Result.error(result.message ?: "unknown error", null, null)
    }

    suspend fun resendConfirmationCode(): Result<Unit> {
        val result = userRemoteSource.resendConfirmationCode()

        if (result.status == Result.Status.SUCCESS) {
            return Result.success(Unit)
        }

        return Result.error(result.message ?: "unknown error", null, null)
    }

    /**
     * Goes through the auth source, unlike sign-up and confirmation, which use the user source.
     * Any failure becomes a Result.error with no status code.
     */
    suspend fun requestForgotPwdCode(email: String): Result<Unit> {
        val result = authRemoteSource.requestForgotPwdCode(email = email)

        if (result.status == Result.Status.SUCCESS) {
            return Result.success(Unit)
        }

        return Result.error(result.message ?: "unknown error", null, null)
    }

    suspend fun changePwd(changePwdData: ChangePwdData): Result<Unit> {
        val result = authRemoteSource.changePwd(
            email = changePwdData.email,
            pwd = changePwdData.pwd,
            pwdConfirm = changePwdData.pwdConfirm,
            code = changePwdData.code,
        )

        if (result.status == Result.Status.SUCCESS) {
            return Result.success(Unit)
        }

        return Result.error(result.message ?: "unknown error", null, null)
    }

    /**
     * A non-SUCCESS response passes the server status code through. A null or empty token is an
     * error with no code and changes nothing locally.
     */
    suspend fun signIn(signInData: SignInData): Result<String> {
        val result = authRemoteSource.signIn(email = signInData.email, pwd = signInData.pwd)

        if (result.status != Result.Status.SUCCESS) {
            return Result.error(result.message ?: "unknown error", null, result.statusCode)
        }

        val token = result.data ?: return Result.error(result.message ?: "unknown error", null, null)

        if (token.isEmpty()) {
            return Result.error(result.message ?: "Invalid token", null, null)
        }

        // Local data is cleared before the new token is stored; the reverse order would let the
        // wipe remove the token just saved. The result of fetchProfile is ignored, so sign-in
        // succeeds even if the profile refresh fails.
        clearUserData()
        userLocalSource.token = token
        fetchProfile()
        userLocalSource.userAuthed = true
        analytics.setRegistered(true)
        return Result.success(token)
    }

    fun isUserAuthed() = userLocalSource.userAuthed

    //region offers

    fun getOfferStartTs(offerType: Int): Long {
        return when (offerType) {
            1 -> {
                val ts = userLocalSource.storeOfferFirstStartTs
                if (ts == 0L) {
                    userLocalSource.storeOfferFirstStartTs = System.currentTimeMillis()
                    userLocalSource.storeOfferFirstStartTs
                } else ts
            }

            2 -> {
                if (userLocalSource.getProfilePref().get().isVip) -1L
                else {
                    val ts = userLocalSource.storeOfferDefaultStartTs
                    if (ts == 0L) {
                        userLocalSource.storeOfferDefaultStartTs = System.currentTimeMillis()
                        userLocalSource.storeOfferDefaultStartTs
                    } else ts
                }
            }

            else -> TODO("Not yet implemented")
        }
    }

    /**
     * Types 1 and 2 write the same start timestamps that getOfferStartTs reads; types 4–7 write
     * the availability times that getIsOfferAvailable checks.
     */
    fun setOfferAvailableTs(offerType: Int, ts: Long) {
        when (offerType) {
            1 -> userLocalSource.storeOfferFirstStartTs = ts
            2 -> userLocalSource.storeOfferDefaultStartTs = ts
            4 -> userLocalSource.vipLoserOfferAvailableTs = ts
            5 -> userLocalSource.defaultOfferAvailableTs = ts
            6 -> userLocalSource.winRichOfferAvailableTs = ts
            7 -> userLocalSource.winPoorOfferAvailableTs = ts
            else -> TODO("Not yet implemented")
        }
    }

    /**
     * Every offer type requires a stored timestamp strictly earlier than now, so a value equal to
     * the current time still counts as unavailable.
     */
    fun getIsOfferAvailable(offerType: Int): Boolean {
        when (offerType) {
            4 -> {
                // Vip Loser Offer
                val nowTs = System.currentTimeMillis()
                if (userLocalSource.vipLoserOfferAvailableTs < nowTs) return true
                else return false
            }

            5 -> {
                // Default Offer
                val pref = userLocalSource.getProfilePref().get()
                val offerAvailableTs = userLocalSource.defaultOfferAvailableTs
                val offerAvailable = offerAvailableTs != -1L && offerAvailableTs < System.currentTimeMillis()
                // Type 5 requires VIP, a wallet of at most 100 and a timestamp that is not -1.
                // Example: a VIP wallet of 100 qualifies, 101 does not.
                if (pref.isVip && pref.wallet <= 100L && offerAvailable) return true
                else return false
            }

            6, 7 -> {
                // Both win offers stay closed until setWinOfferTriggerOn(true); clearSessionParams
                // turns the trigger off again. Both also require VIP; type 6 then needs a rich
                // user and type 7 a user who is not rich.
                if (!userLocalSource.winOfferTrigger) return false
                val nowTs = System.currentTimeMillis()
                val pref = userLocalSource.getProfilePref().get()
                when (offerType) {
                    6 -> {
                        // Win Rich Offer
                        if (userLocalSource.winRichOfferAvailableTs >= nowTs || !pref.isVip || !pref.isUserRich) return false
                        else return true
                    }

                    7 -> {

                        // Win Poor Offer
                        if (userLocalSource.winPoorOfferAvailableTs >= nowTs || !pref.isVip || pref.isUserRich) return false
                        else return true
                    }
                }
            }

            else -> TODO("Not yet implemented")
        }

        return true
    }

    fun setWinOfferTriggerOn(on: Boolean) {
        userLocalSource.winOfferTrigger = on
    }

    //endregion offers


}
