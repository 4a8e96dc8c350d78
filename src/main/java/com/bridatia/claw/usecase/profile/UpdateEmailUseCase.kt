/*
 * Suspending call that passes a nullable email to updateEmail and returns its Boolean result
 * unchanged.
 */
package com.bridatia.claw.usecase.profile

import com.bridatia.claw.feature.profile.UserRepository

class UpdateEmailUseCase(
    private val userRepository: UserRepository
) {

    suspend operator fun invoke(email: String?): Boolean {
        return userRepository.updateEmail(email)
    }
}
