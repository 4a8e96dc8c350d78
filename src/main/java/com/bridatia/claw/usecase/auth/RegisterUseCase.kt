/*
 * Suspends while the repository registers the device with an optional ref id; a null ref id is
 * passed through as it is.
 */
package com.bridatia.claw.usecase.auth

import com.bridatia.claw.feature.profile.UserRepository

class RegisterUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(refId: String?): Boolean = userRepository.registerDevice(refId)
}
