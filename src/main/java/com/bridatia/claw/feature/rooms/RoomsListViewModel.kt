/*
 * Keeps the rooms screen state in LiveData: the profile, the filtered category list, the selected
 * category, that category's prizes and the welcome coin amount. initialise starts collecting the
 * profile stream, refreshes the profile and loads categories; the first category load picks a
 * default category. Picking a category clears the prizes and starts one prize request at a time.
 * Use-case calls run on IO and their results are written back on Main. Daily bonus state comes
 * from DailyBonusAwareViewModel, with a start timestamp deciding whether the bonus prompt may
 * show.
 */
package com.bridatia.claw.feature.rooms

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bridatia.claw.analytics.Analytics
import com.bridatia.claw.feature.address.DeviceCountryRevealer
import com.bridatia.claw.feature.daily_bonus.DailyBonusAwareViewModel
import com.bridatia.claw.feature.profile.entity.Profile
import com.bridatia.claw.usecase.daily_bonus.CollectDailyBonusUseCase
import com.bridatia.claw.usecase.daily_bonus.GetDailyBonusInfoUseCase
import com.bridatia.claw.usecase.daily_bonus.GetDailyBonusStartTsUseCase
import com.bridatia.claw.usecase.daily_bonus.SetDailyBonusStartTsUseCase
import com.bridatia.claw.usecase.geoip.GetGeoIpUseCase
import com.bridatia.claw.usecase.profile.FetchProfileUseCase
import com.bridatia.claw.usecase.profile.GetMarketingRewardUseCase
import com.bridatia.claw.usecase.profile.GetProfileUseCase
import com.bridatia.claw.usecase.profile.GetShouldAskEmailRewardUseCase
import com.bridatia.claw.usecase.profile.GetWelcomeCoinsUseCase
import com.bridatia.claw.usecase.profile.IsWelcomeReceivedUseCase
import com.bridatia.claw.usecase.profile.SetEmailRewardAskedUseCase
import com.bridatia.claw.usecase.rooms.GetCategoriesUseCase
import com.bridatia.claw.usecase.rooms.GetPrizesUseCase
import com.bridatia.remote.api.showcase.entity.Category
import com.bridatia.remote.api.showcase.entity.CategoryIndexed
import com.bridatia.remote.api.showcase.entity.Prize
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

class RoomsListViewModel(
    private val getProfileUseCase: GetProfileUseCase,
    private val fetchProfileUseCase: FetchProfileUseCase,
    internal val getPrizesUseCase: GetPrizesUseCase,
    private val getCategoriesUseCase: GetCategoriesUseCase,
    private val getShouldAskEmailRewardUseCase: GetShouldAskEmailRewardUseCase,
    private val setEmailRewardAskedUseCase: SetEmailRewardAskedUseCase,
    private val getMarketingRewardUseCase: GetMarketingRewardUseCase,
    private val getWelcomeCoinsUseCase: GetWelcomeCoinsUseCase,
    private val getGeoIpUseCase: GetGeoIpUseCase,
    private val isWelcomeReceivedUseCase: IsWelcomeReceivedUseCase,
    private val analytics: Analytics,
    getDailyBonusStartTsUseCase: GetDailyBonusStartTsUseCase,
    setDailyBonusStartTsUseCase: SetDailyBonusStartTsUseCase,
    getDailyBonusInfoUseCase: GetDailyBonusInfoUseCase,
    collectDailyBonusUseCase: CollectDailyBonusUseCase
) : DailyBonusAwareViewModel(
    getDailyBonusStartTsUseCase,
    getDailyBonusInfoUseCase,
    setDailyBonusStartTsUseCase,
    collectDailyBonusUseCase
) {

    internal val _profile = MutableLiveData<Profile?>()
    val profile: LiveData<Profile?> = _profile
    internal val _prizes = MutableLiveData<List<Prize>>()
    val prizes: LiveData<List<Prize>> = _prizes
    internal val _categories = MutableLiveData<List<Category>>(emptyList())
    val categories: LiveData<List<Category>> = _categories
    private val _selectedCategory = MutableLiveData<CategoryIndexed?>()
    val selectedCategory: LiveData<CategoryIndexed?> = _selectedCategory
    internal val _welcomeCoins = MutableLiveData<Long>()
    val welcomeCoins: LiveData<Long> = _welcomeCoins
    var pushRouteProcessed = false

    private var prizeListJob: Job? = null

    /**
     * The superclass is set up first. The category load at the end runs alongside the profile
     * collection, so it can finish before or after the first profile emission.
     */
    override fun initialise() {
        super.initialise()
        viewModelScope.launch {
            getProfileUseCase().collect {
                // Each profile emission re-filters the current categories. Filtering an already
                // filtered list changes nothing, because vip is already gone and TOP is only added
                // when missing.
                _categories.value = filterUserCategories(categories.value)
                _profile.value = it
            }
        }

        // The result of this async is never awaited. It only refreshes the profile and sends the
        // comeback analytics event when a marketing reward is returned.
        viewModelScope.async(Dispatchers.IO) {
            fetchProfileUseCase()
            if (getMarketingRewardUseCase()) {
                analytics.sendEvent("Free games come back bonus")
            }
        }

        refreshCategories()
    }

    fun selectCategory(category: Category) {
        // The index is -1 when the list is null or does not contain the category.
        val index = categories.value?.indexOf(category) ?: -1
        // postValue applies the selection on a later main-thread pass. Reads made right after this
        // call still see the previous selection.
        _selectedCategory.postValue(CategoryIndexed(category, index))
        // Clearing the prizes here keeps the previous category's prizes hidden while the new
        // request runs.
        _prizes.value = emptyList()
        refreshPrizes(category)
    }

    fun requestWelcomeBonus(context: Context) {
        val revealer: DeviceCountryRevealer = KoinJavaComponent.get(DeviceCountryRevealer::class.java)
        val countryFromDevice = revealer.getCountry(context)
        // The GeoIP lookup runs only when the device gives no country. A failed or non-success
        // lookup passes a null country on.
        if (countryFromDevice == null) {
            viewModelScope.launch(Dispatchers.IO) {
                val country = getGeoIpUseCase()?.takeIf { it.status == "success"
                        && it.countryCode != null }?.let { info ->
                    revealer.getCountryByIso(
                        context = context,
                        isoCode = info.countryCode?.toUpperCase(Locale.ROOT)
                    )
                }
                getWelcomeByRegion(country)
            }
        }
        else getWelcomeByRegion(countryFromDevice)
    }

    /**
     * Coins are fetched on IO and then published on Main, so observers see the value set on the
     * main thread.
     */
    private fun getWelcomeByRegion(country: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val welcomeCoins = getWelcomeCoinsUseCase(country)
            withContext(Dispatchers.Main){
                _welcomeCoins.value = welcomeCoins
            }
        }
    }

    fun shouldAskEmailReward(): Boolean {
        // A null profile counts as having no email, so only the stored flag decides.
        return profile.value?.email.isNullOrEmpty() && getShouldAskEmailRewardUseCase()
    }

    fun setEmailRewardAsked() {
        setEmailRewardAskedUseCase()
    }

    fun userCanClawPrize(): Boolean {
        return isUserVip() || isNewbiesCategory()
    }

    /**
     * @return List of the given categories without the VIP category,
     * with the top category first if it was missing
     */
    internal fun filterUserCategories(categories: List<Category>?): List<Category> {
        // Example: [vip, A, TOP] becomes [A, TOP], and [vip, A] becomes [TOP, A].
        return categories.orEmpty().filterNot {
            it.arcademyId == "vip"
        }.toMutableList().apply {
            if (!contains(Category.TOP_CATEGORY)) {
                add(0, Category.TOP_CATEGORY)
            }
        }
    }

    private fun refreshCategories() {
        viewModelScope.launch(Dispatchers.IO) {
            val validCategories = getCategoriesUseCase()

            withContext(Dispatchers.Main) {
                _categories.value = filterUserCategories(validCategories)
                // A default is chosen only when nothing is selected yet, so a later refresh keeps
                // the user's choice.
                if (selectedCategory.value == null) selectDefaultCategory()
            }
        }
    }

    /**
     * If user is VIP select the top category.
     * If user is not VIP select the first category for newbies, or the top category if there is none.
     */
    internal fun selectDefaultCategory() {
        // Example: a non-VIP user with categories [TOP, A, B], where B is for newbies, gets B. A
        // VIP user gets TOP.
        selectCategory(
            if (isUserVip()) Category.TOP_CATEGORY
            else categories.value?.firstOrNull { it.isForNewbies } ?: Category.TOP_CATEGORY
        )
    }

    private fun refreshPrizes(category: Category) {
        // Cancelling the previous job stops a slower earlier request from overwriting the prizes
        // of a newer selection.
        prizeListJob?.cancel()
        Timber.d("Refresh prizes in category $category")
        prizeListJob = viewModelScope.launch(Dispatchers.IO) {
            // TOP is requested with a null id instead of its own arcademyId.
            val updPrizes = getPrizesUseCase(if (category == Category.TOP_CATEGORY) null else category.arcademyId)

            withContext(Dispatchers.Main) {
                _prizes.value = updPrizes
            }
        }
    }

    /**
     * With no profile loaded, the user is treated as non-VIP.
     */
    private fun isUserVip(): Boolean = profile.value?.isVip ?: false

    fun isNewbiesCategory(): Boolean = selectedCategory.value?.category?.isForNewbies == true

    fun selectNextCategory(shiftRight: Boolean) {
        val selectedCategory = selectedCategory.value?.category ?: return
        val categories = categories.value ?: return
        // If the selected category is missing from the list, indexOf gives -1. Shifting right then
        // lands on index 0.
        val index = categories.indexOf(selectedCategory) + if (shiftRight) 1 else -1
        // Moving past either end does nothing, so there is no wrap-around.
        if (index < 0 || index >= categories.size) return
        selectCategory(categories[index])
    }

    fun setWelcomeCoinsReceived() {
        // Zero is posted rather than null, so observers still receive a Long.
        _welcomeCoins.postValue(0)
    }

    fun isWelcomeReceived() = isWelcomeReceivedUseCase()

    fun canAskForDailyBonus(): Boolean {
        val startTs = getDailyBonusStartTsUseCase()
        // -1 turns the bonus off and 0 allows it at any time. Any other value opens a window that
        // is checked against the current time.
        if (startTs == -1L) return false
        if (startTs == 0L) return true

        val currentTime = System.currentTimeMillis()
        // 7 days + 24h
        val millisInWeek = TimeUnit.DAYS.toMillis(8)
        val endOfTheTimeWindow = startTs + millisInWeek
        // Example: with startTs T the window runs to T + 691,200,000 ms, which is 8 days. A start
        // time in the future also returns false.
        return startTs <= currentTime && currentTime <= endOfTheTimeWindow
    }

    fun dailyBonusCollected() {
        // Clearing the inherited bonus value tells observers there is nothing left to collect.
        _dailyBonus.value = null
    }
}
