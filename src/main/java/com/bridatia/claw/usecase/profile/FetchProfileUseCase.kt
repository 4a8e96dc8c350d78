/*
 * Suspending call to fetchProfile, while GetProfileUseCase reads getProfile without suspending.
 */
package com.bridatia.claw.usecase.profile

import com.bridatia.claw.feature.profile.UserRepository

class FetchProfileUseCase(
    private val userRepository: UserRepository
) {

    suspend operator fun invoke() = userRepository.fetchProfile()
}
