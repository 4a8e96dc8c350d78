/*
 * Suspending call to upgradeProfile that takes no input and returns its Boolean result.
 */
package com.bridatia.claw.usecase.profile

import com.bridatia.claw.feature.profile.UserRepository

class UpgradeProfileUseCase(
    private val userRepository: UserRepository
) {

    suspend operator fun invoke(): Boolean {
        return userRepository.upgradeProfile()
    }
}
