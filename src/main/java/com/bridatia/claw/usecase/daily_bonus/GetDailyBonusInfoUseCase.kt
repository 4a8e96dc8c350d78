/*
 * Suspends and returns the repository's next daily bonus info as the remote api Result, with no
 * unwrapping or error handling here.
 */
package com.bridatia.claw.usecase.daily_bonus

import com.bridatia.claw.feature.daily_bonus.DailyBonusInfo
import com.bridatia.claw.feature.profile.UserRepository
import com.bridatia.remote.api.Result

class GetDailyBonusInfoUseCase(private val userRepository: UserRepository) {

    suspend operator fun invoke(): Result<DailyBonusInfo> = userRepository.getNextDailyBonusInfo()
}
