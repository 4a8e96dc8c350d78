/*
 * Decides on an IO coroutine whether a daily bonus can be collected now, and publishes the outcome
 * through dailyBonus. It fetches the bonus info, reads and writes a locally stored start
 * timestamp, checks the current time against the server's availability window, and calls the
 * collect use case only if every check passes. Each exit path sets the LiveData on the Main
 * dispatcher.
 */
package com.bridatia.claw.feature.daily_bonus.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.feature.daily_bonus.DailyBonus
import com.bridatia.claw.feature.daily_bonus.usecase.CollectDailyBonusUseCase
import com.bridatia.claw.feature.daily_bonus.usecase.GetDailyBonusInfoUseCase
import com.bridatia.claw.feature.daily_bonus.usecase.GetDailyBonusStartTsUseCase
import com.bridatia.claw.feature.daily_bonus.usecase.SetDailyBonusStartTsUseCase
import com.bridatia.claw.utils.withMillisFraction
import java.net.HttpURLConnection
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class DailyBonusAwareViewModel(
    protected val getDailyBonusStartTsUseCase: GetDailyBonusStartTsUseCase,
    private val getDailyBonusInfoUseCase: GetDailyBonusInfoUseCase,
    private val setDailyBonusStartTsUseCase: SetDailyBonusStartTsUseCase,
    private val collectDailyBonusUseCase: CollectDailyBonusUseCase,
) : AppViewModel() {

    companion object {
        /**
         * Expects six fraction digits and a numeric zone offset. One instance is shared by all
         * view models, which is why parseServerDate locks on it.
         */
        val SERVER_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ")
    }

    /**
     * Protected so subclasses can post to it. Null means there is no bonus to show.
     */
    protected val _dailyBonus = MutableLiveData<DailyBonus?>()
    val dailyBonus: LiveData<DailyBonus?> = _dailyBonus

    fun fetchNextAvailableBonus(showIntro: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            val info = getDailyBonusInfoUseCase()

            if (info.statusCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                // Writes -1 on a 400 response. The first-run check below matches only 0, so this
                // value does not count as an unset start.
                setDailyBonusStartTsUseCase(-1)

                withContext(Dispatchers.Main) {
                    _dailyBonus.value = null
                }
                return@launch
            }

            val nextBonus = info.data

            if (nextBonus == null) {
                withContext(Dispatchers.Main) {
                    _dailyBonus.value = null
                }
                return@launch
            }

            val startTs = getDailyBonusStartTsUseCase()
            val currentTs = System.currentTimeMillis()

            // A start of 0 is treated as the first run. The code records now as the start and
            // returns without collecting. It emits a zero bonus only when showIntro is true.
            if (startTs == 0L) {
                setDailyBonusStartTsUseCase(currentTs)

                withContext(Dispatchers.Main) {
                    _dailyBonus.value = if (showIntro) {
                        DailyBonus(amount = 0, chest = 0)
                    } else {
                        null
                    }
                }

                return@launch
            }

            // A value that fails to parse becomes null. A null fromTime blocks collection, while a
            // null toTime leaves the window open-ended.
            val fromTime = try {
                parseServerDate(nextBonus.availableFrom)
            } catch (ex: ParseException) {
                null
            }


            val toTime = try {
                parseServerDate(nextBonus.availableTo)
            } catch (ex: ParseException) {
                null
            }

            val now = Date(currentTs)

            // Both ends of the window are exclusive. For example, if now equals availableFrom or
            // availableTo, the bonus is not collected.
            if (fromTime == null || !now.after(fromTime) || (toTime != null && !now.before(toTime))) {
                withContext(Dispatchers.Main) {
                    _dailyBonus.value = null
                }
                return@launch
            }

            val bonusResult = collectDailyBonusUseCase()

            withContext(Dispatchers.Main) {
                // A null collect result clears the LiveData instead of emitting a bonus.
                _dailyBonus.value = bonusResult?.let { DailyBonus(amount = it.amount, chest = it.chest) }
            }
        }
    }

    // The server fraction is microseconds (see withMillisFraction).
    // The shared formatter is not thread-safe, so parsing holds its lock.
    private fun parseServerDate(value: String?): Date? =
        synchronized(SERVER_DATE_FORMAT) {
            SERVER_DATE_FORMAT.parse(value?.withMillisFraction())
        }

}
