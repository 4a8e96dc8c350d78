/*
 * Hands a confirmation code to the user repository for email confirmation and returns the
 * repository's Result unchanged.
 */
package com.bridatia.claw.feature.auth.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository
import com.bridatia.remote.api.Result

class ConfirmEmailUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(code: String): Result<Unit> {
        return userRepository.confirmEmail(code)
    }
}
