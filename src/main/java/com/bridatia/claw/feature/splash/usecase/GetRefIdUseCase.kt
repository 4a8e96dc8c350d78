/*
 * Callable wrapper that returns the repository's ref id without suspending.
 */
package com.bridatia.claw.feature.splash.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository

class GetRefIdUseCase(private val userRepository: UserRepository) {

    operator fun invoke() = userRepository.getRefId()
}
