/*
 * Suspends on the repository's marketing-reward call and returns its Boolean result without
 * change.
 */
package com.bridatia.claw.feature.profile.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository

class GetMarketingRewardUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(): Boolean {
        return userRepository.getMarketingReward()
    }
}
