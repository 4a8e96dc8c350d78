/*
 * Calls setEmailRewardAsked synchronously with no arguments and returns its result.
 */
package com.bridatia.claw.usecase.profile

import com.bridatia.claw.feature.profile.UserRepository

class SetEmailRewardAskedUseCase(
    private val userRepository: UserRepository
) {

    operator fun invoke() = userRepository.setEmailRewardAsked()
}
