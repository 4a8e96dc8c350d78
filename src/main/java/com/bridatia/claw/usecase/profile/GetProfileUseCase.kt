/*
 * Non-suspending read of getProfile, so callers outside a coroutine can use it.
 */
package com.bridatia.claw.usecase.profile

import com.bridatia.claw.feature.profile.UserRepository

class GetProfileUseCase(
    private val userRepository: UserRepository
) {

    operator fun invoke() = userRepository.getProfile()
}
