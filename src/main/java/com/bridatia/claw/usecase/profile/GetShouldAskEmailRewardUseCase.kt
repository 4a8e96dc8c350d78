/*
 * Non-suspending read of getShouldAskEmailReward; SetEmailRewardAskedUseCase calls the matching
 * setEmailRewardAsked.
 */
package com.bridatia.claw.usecase.profile

import com.bridatia.claw.feature.profile.UserRepository

class GetShouldAskEmailRewardUseCase(
    private val userRepository: UserRepository
) {

    operator fun invoke() = userRepository.getShouldAskEmailReward()
}
