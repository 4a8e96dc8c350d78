/*
 * Returns the repository's daily bonus mask string; invoke lacks operator, so call it by name.
 */
package com.bridatia.claw.usecase.daily_bonus

import com.bridatia.claw.feature.profile.UserRepository

class GetDailyBonusMaskUseCase(private val userRepository: UserRepository) {
  fun invoke(): String = userRepository.getDailyBonusMask()
}
