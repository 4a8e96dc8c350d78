/*
 * Suspending callable that registers the device through the repository and passes along the given
 * ref id.
 */
package com.bridatia.claw.feature.splash.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository

class RegisterUseCase(private val userRepository: UserRepository) {

    suspend operator fun invoke(refId: String) = userRepository.registerDevice(refId)
}
