/*
 * Forwards a password change request to the user repository and returns the repository's Result to
 * the caller unchanged.
 */
package com.bridatia.claw.feature.auth.usecase

import com.bridatia.claw.feature.auth.model.ChangePwdData
import com.bridatia.claw.feature.profile.repo.UserRepository
import com.bridatia.remote.api.Result

class ChangePwdUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(changePwdData: ChangePwdData): Result<Unit> {
        return userRepository.changePwd(changePwdData)
    }
}
