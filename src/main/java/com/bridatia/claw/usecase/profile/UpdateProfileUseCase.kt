/*
 * Two invoke overloads: a suspending one forwards a nullable Profile, and a synchronous one
 * forwards level and experience.
 */
package com.bridatia.claw.usecase.profile

import com.bridatia.claw.feature.profile.UserRepository
import com.bridatia.claw.feature.profile.entity.Profile

class UpdateProfileUseCase(
    private val userRepository: UserRepository
) {

    suspend operator fun invoke(profile: Profile?) = userRepository.updateProfile(profile)

    /**
     * This overload does not suspend, so a caller can use it outside a coroutine.
     */
    operator fun invoke(level: Int, experience: Int) =
        userRepository.updateProfile(level, experience)
}
