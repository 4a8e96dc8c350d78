/*
 * Both overloads pass their arguments straight to the repository's updateProfile.
 */
package com.bridatia.claw.feature.profile.usecase

import com.bridatia.claw.feature.profile.model.Profile
import com.bridatia.claw.feature.profile.repo.UserRepository
import com.bridatia.remote.api.Result

class UpdateProfileUseCase(private val userRepository: UserRepository) {

    suspend operator fun invoke(profile: Profile): Result<Void?> {
        return userRepository.updateProfile(profile)
    }

    /**
     * Unlike the Profile overload, this one neither suspends nor returns a result.
     */
    operator fun invoke(level: Int, experience: Int) {
        userRepository.updateProfile(level, experience)
    }
}
