/*
 * Returns the repository's Profile flow unchanged, and the caller collects it, as ProfileViewModel
 * does in its own coroutine.
 */
package com.bridatia.claw.feature.profile.usecase

import com.bridatia.claw.feature.profile.model.Profile
import com.bridatia.claw.feature.profile.repo.UserRepository

import kotlinx.coroutines.flow.Flow

class GetProfileFlowUseCase(private val userRepository: UserRepository) {
    operator fun invoke(): Flow<Profile> {
        return userRepository.getProfile()
    }
}
