/*
 * Suspending wrapper that returns the user repository's getMarketingReward result with no extra
 * handling.
 */
package com.bridatia.claw.usecase.profile

import com.bridatia.claw.feature.profile.UserRepository

class GetMarketingRewardUseCase (
    private val userRepository: UserRepository
) {

    suspend operator fun invoke() = userRepository.getMarketingReward()
}
