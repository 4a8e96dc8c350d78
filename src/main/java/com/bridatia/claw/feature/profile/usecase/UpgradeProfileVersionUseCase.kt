/*
 * Suspends on the repository's profile upgrade and returns the Boolean it reports.
 */
package com.bridatia.claw.feature.profile.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository

class UpgradeProfileVersionUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(): Boolean {
        return userRepository.upgradeProfile()
    }
}
