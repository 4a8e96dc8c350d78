/*
 * Suspends while the repository fetches the profile, and returns its Profile or null unchanged.
 */
package com.bridatia.claw.feature.profile.usecase

import com.bridatia.claw.feature.profile.model.Profile
import com.bridatia.claw.feature.profile.repo.UserRepository

class FetchProfileUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(): Profile? {
        return userRepository.fetchProfile()
    }
}
