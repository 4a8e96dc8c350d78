/*
 * Passes the timestamp to the repository's setDailyBonusShown; invoke is not an operator, so call
 * it by name.
 */
package com.bridatia.claw.usecase.daily_bonus

import com.bridatia.claw.feature.profile.UserRepository

class SetDailyBonusStartTsUseCase(private val userRepository: UserRepository) {
  fun invoke(ts: Long) {
      userRepository.setDailyBonusShown(ts)
  }
}
