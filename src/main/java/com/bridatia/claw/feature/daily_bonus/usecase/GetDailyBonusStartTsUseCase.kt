/*
 * Reads the daily bonus start timestamp from the user repository synchronously, without
 * suspending.
 */
package com.bridatia.claw.feature.daily_bonus.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository

class GetDailyBonusStartTsUseCase(private val userRepository: UserRepository) {
    operator fun invoke(): Long = userRepository.getDailyBonusStartTs()
}
