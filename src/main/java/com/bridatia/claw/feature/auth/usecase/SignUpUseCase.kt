/*
 * Passes sign-up data to the user repository's password sign-up call and returns its Result
 * without change.
 */
package com.bridatia.claw.feature.auth.usecase

import com.bridatia.claw.feature.auth.model.SignUpData
import com.bridatia.claw.feature.profile.repo.UserRepository
import com.bridatia.remote.api.Result

class SignUpUseCase(private val userRepository: UserRepository) {

    suspend operator fun invoke(signUpData: SignUpData): Result<Unit> {
        return userRepository.signUpWithPwd(signUpData)
    }

}
