/*
 * Hands a caller-supplied timestamp, unchecked, to the user repository's setDailyBonusShown
 * synchronously, returning nothing.
 */
package com.bridatia.claw.feature.daily_bonus.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository

class SetDailyBonusStartTsUseCase(private val userRepository: UserRepository) {
    operator fun invoke(ts: Long) {
        userRepository.setDailyBonusShown(ts)
    }
}
