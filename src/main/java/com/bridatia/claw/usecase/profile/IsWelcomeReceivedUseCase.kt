/*
 * Synchronous read that returns whatever isWelcomeReceived on the user repository returns.
 */
package com.bridatia.claw.usecase.profile

import com.bridatia.claw.feature.profile.UserRepository

class IsWelcomeReceivedUseCase(
    private val userRepository: UserRepository
) {

    operator fun invoke() = userRepository.isWelcomeReceived()
}
