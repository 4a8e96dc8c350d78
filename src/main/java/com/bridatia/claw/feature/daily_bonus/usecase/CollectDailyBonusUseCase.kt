/*
 * Collects the daily bonus by suspending on the user repository, returning its nullable collection
 * result unchanged.
 */
package com.bridatia.claw.feature.daily_bonus.usecase

import com.bridatia.claw.feature.daily_bonus.model.DailyBonusCollected
import com.bridatia.claw.feature.profile.repo.UserRepository

class CollectDailyBonusUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(): DailyBonusCollected? = userRepository.collectDailyBonus()
}
