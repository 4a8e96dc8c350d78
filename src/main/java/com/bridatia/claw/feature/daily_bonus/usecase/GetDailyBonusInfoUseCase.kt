/*
 * Fetches the next daily bonus info from the user repository and returns its Result wrapper
 * unchanged, so callers must handle success and failure.
 */
package com.bridatia.claw.feature.daily_bonus.usecase

import com.bridatia.claw.feature.daily_bonus.DailyBonusInfo
import com.bridatia.claw.feature.profile.repo.UserRepository
import com.bridatia.remote.api.Result

class GetDailyBonusInfoUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(): Result<DailyBonusInfo> = userRepository.getNextDailyBonusInfo()
}
