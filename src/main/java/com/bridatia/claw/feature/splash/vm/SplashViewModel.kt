/*
 * Runs the splash-screen startup: it signs in an existing user or registers a new one with a
 * referral id, then loads the profile and upgrades it if needed. `setupDone` turns true only after
 * `completeUserSetUp` marks the user signed in and the screen reports through
 * `setPurchasesRestored` that purchases were restored. `initialise` must be called to start this
 * work, and it also streams the sound setting into LiveData. The coin packs on offer come from the
 * base class's SKU details.
 */
package com.bridatia.claw.feature.splash.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.bridatia.claw.analytics.Analytics
import com.bridatia.claw.base.BasePurchaseViewModel
import com.bridatia.claw.billing.BillingManager
import com.bridatia.claw.feature.coins.model.CoinPurchase
import com.bridatia.claw.feature.coins.usecase.PostMagnumUseCase
import com.bridatia.claw.feature.coins.usecase.SavePurchaseSkuUseCase
import com.bridatia.claw.feature.coins.usecase.VerifyPurchaseUseCase
import com.bridatia.claw.feature.profile.usecase.FetchProfileUseCase
import com.bridatia.claw.feature.profile.usecase.GetSoundSettingUseCase
import com.bridatia.claw.feature.profile.usecase.UpgradeProfileVersionUseCase
import com.bridatia.claw.feature.splash.usecase.AuthUseCase
import com.bridatia.claw.feature.splash.usecase.ClearSessionParamsUseCase
import com.bridatia.claw.feature.splash.usecase.ClearUserDataUseCase
import com.bridatia.claw.feature.splash.usecase.GetLastAskedUpdateVersionUseCase
import com.bridatia.claw.feature.splash.usecase.GetRefIdUseCase
import com.bridatia.claw.feature.splash.usecase.IsOnboardingPassedUseCase
import com.bridatia.claw.feature.splash.usecase.RegisterUseCase
import com.bridatia.claw.feature.splash.usecase.SetLastAskedUpdateVersionUseCase
import com.bridatia.claw.utils.combineWith
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class SplashViewModel(
    billingManager: BillingManager,
    verifyPurchaseUseCase: VerifyPurchaseUseCase,
    savePurchaseSkuUseCase: SavePurchaseSkuUseCase,
    postMagnumUseCase: PostMagnumUseCase,
    private val authUseCase: AuthUseCase,
    private val registerUseCase: RegisterUseCase,
    private val fetchProfileUseCase: FetchProfileUseCase,
    private val upgradeProfileVersionUseCase: UpgradeProfileVersionUseCase,
    private val isOnboardingPassedUseCase: IsOnboardingPassedUseCase,
    private val clearSessionParamsUseCase: ClearSessionParamsUseCase,
    private val clearUserDataUseCase: ClearUserDataUseCase,
    private val analytics: Analytics,
    private val getSoundSettingUseCase: GetSoundSettingUseCase,
    private val getRefIdUseCase: GetRefIdUseCase,
    private val getLastAskedUpdateVersionUseCase: GetLastAskedUpdateVersionUseCase,
    private val setLastAskedUpdateVersionUseCase: SetLastAskedUpdateVersionUseCase,
) :
    BasePurchaseViewModel(
        billingManager, verifyPurchaseUseCase, savePurchaseSkuUseCase, postMagnumUseCase
    ) {
    private val _userAuthed = MutableLiveData<Boolean>()
    private val _purchasesRestored = MutableLiveData<Boolean>()
    private val _soundSetting = MutableLiveData<Boolean>()
    val soundSetting: LiveData<Boolean>
        get() = _soundSetting
    /**
     * The lambda gets nullable values, so a flag that was never set counts as not done, the same
     * as false.
     */
    val setupDone: LiveData<Boolean> =
        _userAuthed.combineWith(_purchasesRestored) { authed, restored -> authed == true && restored == true }

    /**
     * Any exception thrown in a coroutine launched with this handler is only logged at debug
     * level; that coroutine stops, and `_userAuthed` keeps whatever value it already had.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->
        Timber.d("Socket timeout exception hot wrap")
    }

    /**
     * Keeps only coin-pack SKUs and sorts them by total coins in ascending order, so packs of 250,
     * 50 and 100 come out as 50, 100, 250. Because this is a mapped LiveData, its value is only
     * computed while it has an active observer.
     */
    val allCoinPurchases: LiveData<List<CoinPurchase>> =
        Transformations.map(skusWithSkuDetails) { skuMap ->
            skuMap.filter { (sku, _) -> getCoinPackSkus().contains(sku) }
                .map { skuItem -> CoinPurchase(skuItem.value) }
                .sortedBy { it.coinsWithBonusCoins }
        }

    override fun initialise() {
        super.initialise()
        // The default dispatcher of `viewModelScope` is the main thread, so the value can be set
        // directly here.
        viewModelScope.async {
            getSoundSettingUseCase.invoke().collect {
                _soundSetting.value = it
            }
        }

        viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            if (authUseCase.invoke()) {
                completeUserSetUp()
            } else {
                // Null referral ids are skipped. Each non-null id that is emitted sends the
                // first-open event and makes one registration attempt.
                getRefIdUseCase.invoke().collect { ref ->
                    if(ref == null) return@collect

                    Timber.d("User referral id $ref")
                    analytics.sendEvent("First App Open")
                    // Because of the short-circuit, sign-in is only tried after registration
                    // succeeds.
                    if (registerUseCase.invoke(ref) && authUseCase.invoke()) {
                        completeUserSetUp()
                    } else {
                        // LiveData values have to be set on the main thread, so this switches away
                        // from the IO dispatcher.
                        withContext(Dispatchers.Main) {
                            _userAuthed.value = false
                        }
                    }
                }
            }
        }
    }

    /**
     * If the profile is null or the upgrade fails, this returns without touching `_userAuthed`, so
     * `setupDone` does not turn true. A profile with version 1 must be upgraded first, while
     * version 2 or higher is marked signed in at once.
     */
    private suspend fun completeUserSetUp() {
        val profile = fetchProfileUseCase.invoke() ?: return
        profile.refId?.let { analytics.setAmpUserId(it) }
        if (profile.profileVersion < 2) {
            if (!upgradeProfileVersionUseCase.invoke()) return
            withContext(Dispatchers.Main) {
                _userAuthed.value = true
            }
        } else withContext(Dispatchers.Main) {
            _userAuthed.value = true
        }
    }

    fun clearSessionParams() = clearSessionParamsUseCase.invoke()

    fun isOnboardingPassed(): Boolean = isOnboardingPassedUseCase.invoke()

    /**
     * Clears the stored user data, then registers with an empty referral id. The profile that is
     * fetched is thrown away, and unlike `completeUserSetUp` this path does not upgrade old
     * profile versions.
     */
    fun forceRefresh() {
        clearUserDataUseCase.invoke()

        viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            if (registerUseCase.invoke("")) {
                val userAuthed = authUseCase.invoke()
                if (userAuthed) {
                    fetchProfileUseCase.invoke()
                }

                withContext(Dispatchers.Main) {
                    _userAuthed.value = userAuthed
                }
            } else {
                withContext(Dispatchers.Main) {
                    _userAuthed.value = false
                }
            }
        }
    }

    override fun getPurchaseForSku(sku: String): CoinPurchase? {
        // Returns null when the pack list has not been computed yet or when no pack matches the
        // SKU.
        return allCoinPurchases.value?.firstOrNull {
            it.skuDetails.sku == sku
        }
    }

    fun setPurchasesRestored() {
        // Posting to the main dispatcher lets this be called from any thread.
        viewModelScope.launch(Dispatchers.Main) {
            _purchasesRestored.value = true
        }
    }

    fun getLastAskedVersion() = getLastAskedUpdateVersionUseCase.invoke()

    fun setLastAskedVersion(version: Long) = setLastAskedUpdateVersionUseCase.invoke(version)
}
