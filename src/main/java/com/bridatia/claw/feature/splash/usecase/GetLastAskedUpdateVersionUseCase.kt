/*
 * Callable wrapper that returns the last asked update version straight from the repository,
 * without suspending.
 */
package com.bridatia.claw.feature.splash.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository

class GetLastAskedUpdateVersionUseCase(
    private val userRepository: UserRepository,
) {

    operator fun invoke() = userRepository.getLastAskedUpdateVersion()
}
