/*
 * Callable wrapper that stores the given Long as the last asked update version through the
 * repository.
 */
package com.bridatia.claw.feature.splash.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository

class SetLastAskedUpdateVersionUseCase(
    private val userRepository: UserRepository,
) {

    operator fun invoke(version: Long) {
        userRepository.setLastAskedUpdateVersion(version)
    }
}
