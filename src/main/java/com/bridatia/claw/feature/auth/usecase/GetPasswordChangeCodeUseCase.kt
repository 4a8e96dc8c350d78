/*
 * Asks the user repository to send a forgot-password code for the given email, returning its
 * Result as is.
 */
package com.bridatia.claw.feature.auth.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository
import com.bridatia.remote.api.Result

class GetPasswordChangeCodeUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(email: String): Result<Unit> {
        return userRepository.requestForgotPwdCode(email)
    }
}
