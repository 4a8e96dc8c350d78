/*
 * Asks the user repository to resend the confirmation code; takes no input and returns the
 * repository's Result unchanged.
 */
package com.bridatia.claw.feature.auth.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository
import com.bridatia.remote.api.Result

class ResendConfirmationCodeUseCase(private val userRepository: UserRepository) {

    suspend operator fun invoke(): Result<Unit> {
        return userRepository.resendConfirmationCode()
    }
}
