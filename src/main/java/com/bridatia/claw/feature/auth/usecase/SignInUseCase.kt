/*
 * Passes sign-in data to the user repository and returns its Result, whose success value is a
 * String.
 */
package com.bridatia.claw.feature.auth.usecase

import com.bridatia.claw.feature.auth.model.SignInData
import com.bridatia.claw.feature.profile.repo.UserRepository
import com.bridatia.remote.api.Result

class SignInUseCase(private val userRepository: UserRepository) {

    suspend operator fun invoke(signInData: SignInData): Result<String> {
        return userRepository.signIn(signInData)
    }
}
