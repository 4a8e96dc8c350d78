/*
 * The operator invoke forwards straight to the repository to clear the session tries count.
 */
package com.bridatia.claw.usecase.auth

import com.bridatia.claw.feature.profile.UserRepository

class ClearSessionTriesUseCase(private val userRepository: UserRepository) {
    operator fun invoke() = userRepository.clearSessionTriesCount()
}
