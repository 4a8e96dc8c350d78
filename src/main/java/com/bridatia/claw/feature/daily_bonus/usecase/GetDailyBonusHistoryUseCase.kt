/*
 * Fetches the daily bonus history by suspending on the user repository and returns its list of
 * days as given.
 */
package com.bridatia.claw.feature.daily_bonus.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository
import com.bridatia.remote.api.user.entity.DailyBonusDay

class GetDailyBonusHistoryUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(): List<DailyBonusDay> = userRepository.getDailyBonusHistory()
}
