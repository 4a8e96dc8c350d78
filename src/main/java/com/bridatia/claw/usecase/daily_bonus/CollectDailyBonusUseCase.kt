/*
 * Suspends while the repository collects the daily bonus and returns its DailyBonusCollected
 * result unchanged, so it must be called from a coroutine.
 */
package com.bridatia.claw.usecase.daily_bonus

import com.bridatia.claw.feature.daily_bonus.DailyBonusCollected
import com.bridatia.claw.feature.profile.UserRepository

class CollectDailyBonusUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(): DailyBonusCollected = userRepository.collectDailyBonus()
}
