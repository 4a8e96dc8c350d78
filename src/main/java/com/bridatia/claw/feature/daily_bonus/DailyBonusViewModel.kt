/*
 * Gives the dialog the daily-bonus mask by invoking the injected use case on each call.
 */
package com.bridatia.claw.feature.daily_bonus

import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.usecase.daily_bonus.GetDailyBonusMaskUseCase

class DailyBonusViewModel(
    private val getDailyBonusMaskUseCase: GetDailyBonusMaskUseCase
) : AppViewModel() {

    fun getDailyBonusMask() = getDailyBonusMaskUseCase()
}
