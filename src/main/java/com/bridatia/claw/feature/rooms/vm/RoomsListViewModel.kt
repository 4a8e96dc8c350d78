/*
 * Holds the state for a screen of prize rooms: the user's profile, the category tabs, the prizes
 * in the chosen category, welcome coins and an expiring prize, all exposed as read-only LiveData.
 * initialise starts a profile collector, a background profile fetch and a category load. A
 * category load picks a default category only while nothing is selected, and every selection
 * clears the prizes and starts a new prize load that cancels the one before it. Loads run on
 * Dispatchers.IO and write their LiveData on Main. Daily bonus state comes from the parent class,
 * and the offer checks pass fixed offer ids to use cases.
 */
package com.bridatia.claw.feature.rooms.vm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bridatia.claw.analytics.Analytics
import com.bridatia.claw.feature.address.DeviceCountryRevealer
import com.bridatia.claw.feature.daily_bonus.usecase.CollectDailyBonusUseCase
import com.bridatia.claw.feature.daily_bonus.usecase.GetDailyBonusInfoUseCase
import com.bridatia.claw.feature.daily_bonus.usecase.GetDailyBonusStartTsUseCase
import com.bridatia.claw.feature.daily_bonus.usecase.SetDailyBonusStartTsUseCase
import com.bridatia.claw.feature.daily_bonus.vm.DailyBonusAwareViewModel
import com.bridatia.claw.feature.offer.usecase.GetIsOfferAvailableUseCase
import com.bridatia.claw.feature.offer.usecase.SetOfferAvailableTsUseCase
import com.bridatia.claw.feature.offer.usecase.SetWinOfferTriggerUseCase
import com.bridatia.claw.feature.profile.model.Profile
import com.bridatia.claw.feature.profile.usecase.FetchProfileUseCase
import com.bridatia.claw.feature.profile.usecase.GetMarketingRewardUseCase
import com.bridatia.claw.feature.profile.usecase.GetProfileFlowUseCase
import com.bridatia.claw.feature.profile.usecase.GetWelcomeCoinsUseCase
import com.bridatia.claw.feature.profile.usecase.IsWelcomeReceivedUseCase
import com.bridatia.claw.feature.rooms.usecase.GetCategoriesUseCase
import com.bridatia.claw.feature.rooms.usecase.GetExpiringPrizeUseCase
import com.bridatia.claw.feature.rooms.usecase.GetGeoIpUseCase
import com.bridatia.claw.feature.rooms.usecase.GetPrizesUseCase
import com.bridatia.claw.feature.rooms.usecase.IsUserAuthedUseCase
import com.bridatia.remote.api.showcase.entity.Category
import com.bridatia.remote.api.showcase.entity.CategoryIndexed
import com.bridatia.remote.api.showcase.entity.Prize
import com.bridatia.remote.api.user.entity.WonPrize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The four daily bonus use cases are plain constructor parameters passed to
 * DailyBonusAwareViewModel, so canAskForDailyBonus reaches its start-timestamp reader through the
 * parent, not through this constructor.
 */
class RoomsListViewModel(
    private val getProfileFlowUseCase: GetProfileFlowUseCase,
    private val fetchProfileUseCase: FetchProfileUseCase,
    private val getPrizesUseCase: GetPrizesUseCase,
    private val getCategoriesUseCase: GetCategoriesUseCase,
    private val getMarketingRewardUseCase: GetMarketingRewardUseCase,
    private val getWelcomeCoinsUseCase: GetWelcomeCoinsUseCase,
    private val getGeoIpUseCase: GetGeoIpUseCase,
    private val isWelcomeReceivedUseCase: IsWelcomeReceivedUseCase,
    private val getExpiringPrizeUseCase: GetExpiringPrizeUseCase,
    private val isUserAuthedUseCase: IsUserAuthedUseCase,
    private val analytics: Analytics,
    private val getIsOfferAvailableUseCase: GetIsOfferAvailableUseCase,
    private val setOfferAvailableTsUseCase: SetOfferAvailableTsUseCase,
    private val setWinOfferTriggerUseCase: SetWinOfferTriggerUseCase,
    getDailyBonusStartTsUseCase: GetDailyBonusStartTsUseCase,
    setDailyBonusStartTsUseCase: SetDailyBonusStartTsUseCase,
    getDailyBonusInfoUseCase: GetDailyBonusInfoUseCase,
    collectDailyBonusUseCase: CollectDailyBonusUseCase,
) : DailyBonusAwareViewModel(
    getDailyBonusStartTsUseCase,
    getDailyBonusInfoUseCase,
    setDailyBonusStartTsUseCase,
    collectDailyBonusUseCase,
) {

    override fun initialise() {
        super.initialise()
        viewModelScope.launch {
            // Runs on viewModelScope's main dispatcher once per profile emission, so writes to
            // LiveData here need no thread switch.
            getProfileFlowUseCase().collect { profile ->
                _categories.value = filterUserCategories(categories.value)
                _profile.value = profile
                // isUserVip reads _profile, so this check must come after the assignment above to
                // see the profile just emitted.
                if (!isUserVip()) {
                    checkExpiringPrize()
                } else {
                    refreshCategories()
                    // The VIP branch reloads categories without waiting for them, so this check
                    // uses whatever category is selected at this moment.
                    if (_selectedCategory.value?.category?.isForNewbies() == true) {
                        selectCategory(Category.TOP_CATEGORY)
                    }
                }
            }
        }
        viewModelScope.async(Dispatchers.IO) {
            fetchProfileUseCase()
            // The analytics event is sent only when getMarketingRewardUseCase returns true, after
            // the profile fetch has finished.
            if (getMarketingRewardUseCase()) {
                analytics.sendEvent("Free games come back bonus")
            }
        }
        // Runs once at start, independent of the profile; if no profile has arrived yet, isUserVip
        // is false and the default selection prefers a newbies category.
        refreshCategories()
    }

    private fun checkExpiringPrize() {
        // The prize is fetched on IO and published on Main, because LiveData.value may only be set
        // on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val prize = getExpiringPrizeUseCase()
            withContext(Dispatchers.Main) {
                _expiringPrize.value = prize
            }
        }
    }

    /**
     * Keeps the running prize load so refreshPrizes can cancel it; otherwise a slow load for an
     * old category could overwrite the prizes of the current one.
     */
    private var prizeListJob: Job? = null

    private val _profile = MutableLiveData<Profile>()
    private val _prizes = MutableLiveData<List<Prize>>()
    /**
     * Starts as an empty list, so categories.value is never null before the first load finishes.
     */
    private val _categories = MutableLiveData<List<Category>>(listOf())
    private val _selectedCategory = MutableLiveData<CategoryIndexed>()
    private val _welcomeCoins = MutableLiveData<Long>()
    private val _expiringPrize = MutableLiveData<WonPrize>()

    val profile: LiveData<Profile> get() = _profile
    val prizes: LiveData<List<Prize>> get() = _prizes
    val categories: LiveData<List<Category>> get() = _categories
    val selectedCategory: LiveData<CategoryIndexed> get() = _selectedCategory
    val welcomeCoins: LiveData<Long> get() = _welcomeCoins
    val expiringPrize: LiveData<WonPrize> get() = _expiringPrize

    fun selectCategory(category: Category) {
        // Gives -1 when the category isn't in the current list, for example TOP_CATEGORY while the
        // list is still empty.
        val categoryIndex = categories.value?.indexOf(category) ?: -1
        // The selection is set at once, so selectedCategory and isNewbiesCategory return the new
        // selection right after this call.
        _selectedCategory.value = CategoryIndexed(category, categoryIndex)
        // Clears the old category's prizes at once, so they don't stay on screen while the new
        // load runs.
        _prizes.value = emptyList()
        refreshPrizes(category)
    }

    fun requestWelcomeBonus(context: Context) {
        val countryProvider: DeviceCountryRevealer = KoinJavaComponent.get(DeviceCountryRevealer::class.java)
        var country: String? = countryProvider.getCountry(context)
        if (country == null) {
            // No country on the device: fall back to the geo IP lookup
            viewModelScope.launch(Dispatchers.IO) {
                val res = getGeoIpUseCase()
                // Only a "success" result with a country code is mapped to a country; in any other
                // case country stays null and the welcome coins are requested with null.
                if (res?.status == "success" && res.countryCode != null) {
                    country = countryProvider.getCountryByIso(
                        context,
                        res.countryCode?.uppercase(Locale.ROOT)
                    )
                }
                // The coins are requested only after the geo IP lookup has finished, so they use
                // whatever country it produced.
                getWelcomeByRegion(country)
            }
        } else {
            getWelcomeByRegion(country!!)
        }
    }

    private fun getWelcomeByRegion(country: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val coinsCount = getWelcomeCoinsUseCase(country)
            withContext(Dispatchers.Main) {
                _welcomeCoins.value = coinsCount
            }
        }
    }

    fun userCanClawPrize(): Boolean {
        // True for a VIP user in any category, or for anyone while a newbies category is selected.
        return isUserVip() || isNewbiesCategory()
    }

    // Hides the VIP and digital goods categories and keeps the top category first
    private fun filterUserCategories(categoriesValue: List<Category>?): List<Category> {
        val currentValue = (categoriesValue ?: emptyList()).filter { category ->
            category.arcademyId != "vip" &&
                    category.arcademyId != "digital_goods"
        }.toMutableList()
        // TOP_CATEGORY is inserted at index 0 only when it is missing, and a TOP_CATEGORY already
        // in the list keeps its place; for example [vip, toys] becomes [TOP, toys], and null input
        // becomes [TOP].
        if (!currentValue.contains(Category.TOP_CATEGORY)) {
            currentValue.add(0, Category.TOP_CATEGORY)
        }
        return currentValue
    }

    private fun refreshCategories() {
        viewModelScope.launch(Dispatchers.IO) {
            val categoryList = getCategoriesUseCase()
            withContext(Dispatchers.Main) {
                _categories.value = filterUserCategories(categoryList)
                // The default is chosen only while nothing is selected, so later reloads keep the
                // user's current tab.
                if (selectedCategory.value == null) {
                    selectDefaultCategory()
                }
            }
        }
    }

    private fun selectDefaultCategory() {
        selectCategory(
            (if (isUserVip()) null else categories.value?.firstOrNull { it.isForNewbies() })
                ?: Category.TOP_CATEGORY
        )
    }

    private fun refreshPrizes(category: Category) {
        prizeListJob?.cancel()
        Timber.d("Refresh prizes in category $category")
        prizeListJob = viewModelScope.launch(Dispatchers.IO) {
            // TOP_CATEGORY is passed as a null id; any other category passes its arcademyId.
            val categoryId = if (category == Category.TOP_CATEGORY) null else category.arcademyId
            val prizes = getPrizesUseCase(categoryId)
            withContext(Dispatchers.Main) {
                // Digital prizes are removed before publishing, so prizes never holds an item with
                // isDigital set.
                _prizes.value = prizes.filter { !it.isDigital }
            }
        }
    }

    fun isUserVip(): Boolean {
        return profile.value?.isVip == true
    }

    fun isNewbiesCategory(): Boolean {
        return selectedCategory.value?.category?.isForNewbies() == true
    }

    fun selectNextCategory(shiftRight: Boolean) {
        val current = selectedCategory.value?.category ?: return
        val all = categories.value ?: return
        // Example with [TOP, A, B]: from A, shifting right selects B; from B, index 3 is outside
        // the indices, so nothing changes. If the current category isn't in the list, indexOf
        // gives -1, so a right shift selects index 0 and a left shift is ignored.
        var index = all.indexOf(current)
        if (shiftRight) {
            index++
        } else {
            index--
        }
        if (index in all.indices) {
            selectCategory(all[index])
        }
    }

    fun setWelcomeCoinsReceived() {
        // postValue can be called from any thread, but the update lands on Main later, so
        // welcomeCoins.value can still hold the old count right after this call.
        _welcomeCoins.postValue(0L)
    }

    fun isWelcomeReceived(): Boolean {
        return isWelcomeReceivedUseCase()
    }

    fun canAskForDailyBonus(): Boolean {
        val lastDaily = getDailyBonusStartTsUseCase()
        // A start timestamp of -1 always blocks the bonus and 0 always allows it; any other value
        // allows it from that time until eight days later. For a start at T, now = T+7d gives
        // true, T+9d gives false, and a now before T also gives false.
        if (lastDaily == -1L) return false
        if (lastDaily == 0L) return true
        val now = System.currentTimeMillis()
        val weekLater = lastDaily + TimeUnit.DAYS.toMillis(8)
        return now in lastDaily..weekLater
    }

    fun dailyBonusCollected() {
        // Clears the parent's daily bonus value on the main thread, since it uses the value
        // setter.
        _dailyBonus.value = null
    }

    fun isUserAuthed(): Boolean = isUserAuthedUseCase()

    fun isEmailRewarded(): Boolean = profile.value?.isEmailRewarded ?: false

    fun isRichWinOfferAvailable(): Boolean = getIsOfferAvailableUseCase(OFFER_RICH)

    fun setWinOfferNotAvailable() {
        setWinOfferTriggerUseCase(false)
    }

    fun isPoorWinOfferAvailable(): Boolean = getIsOfferAvailableUseCase(OFFER_POOR)

    fun isDefaultOfferAvailable(): Boolean = getIsOfferAvailableUseCase(OFFER_DEFAULT)

    fun setDefaultOfferNotAvailable() = setOfferAvailableTsUseCase.setNotAvailable(OFFER_DEFAULT)

    /**
     * Fixed offer ids passed to the offer use cases.
     */
    companion object {
        private const val OFFER_DEFAULT = 5
        private const val OFFER_RICH = 6
        private const val OFFER_POOR = 7
    }

    /**
     * Plain public flag; nothing in this class reads or writes it.
     */
    var pushRouteProcessed: Boolean = false
}
