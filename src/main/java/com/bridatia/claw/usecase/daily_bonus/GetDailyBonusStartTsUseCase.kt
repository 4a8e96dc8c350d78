/*
 * Returns the repository's daily bonus start timestamp as a Long; invoke is not an operator.
 */
package com.bridatia.claw.usecase.daily_bonus

import com.bridatia.claw.feature.profile.UserRepository

class GetDailyBonusStartTsUseCase(private val userRepository: UserRepository) {

    fun invoke(): Long = userRepository.getDailyBonusStartTs()
}
