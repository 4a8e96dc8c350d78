/*
 * Returns the last asked update version as a Long, read straight from UserRepository.
 */
package com.bridatia.claw.usecase.update

import com.bridatia.claw.feature.profile.UserRepository

class GetLastAskedUpdateVersionUseCase(
    private val userRepository: UserRepository
) {

    operator fun invoke(): Long = userRepository.getLastAskedUpdateVersion()
}
