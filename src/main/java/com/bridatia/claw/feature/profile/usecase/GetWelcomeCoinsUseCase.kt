/*
 * Suspends while it passes the nullable country straight to the repository, and returns the Long
 * the repository gives.
 */
package com.bridatia.claw.feature.profile.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository

class GetWelcomeCoinsUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(country: String?): Long {
        return userRepository.getWelcomeCoins(country)
    }
}
