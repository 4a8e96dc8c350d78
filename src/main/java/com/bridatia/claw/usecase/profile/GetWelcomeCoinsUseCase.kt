/*
 * Suspending call that passes a nullable country string unchanged to getWelcomeCoins.
 */
package com.bridatia.claw.usecase.profile

import com.bridatia.claw.feature.profile.UserRepository

class GetWelcomeCoinsUseCase(
    private val userRepository: UserRepository
) {
    suspend operator fun invoke(country: String?) = userRepository.getWelcomeCoins(country)
}
