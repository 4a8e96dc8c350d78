/*
 * Stores a version as the last asked update version by passing it unchanged to UserRepository.
 */
package com.bridatia.claw.usecase.update

import com.bridatia.claw.feature.profile.UserRepository

class SetLastAskedUpdateVersionUseCase(
    private val userRepository: UserRepository
) {

    operator fun invoke(version: Long) = userRepository.setLastAskedUpdateVersion(version)
}
