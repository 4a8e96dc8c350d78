/*
 * Exposes the repository's ref id as a Flow of strings, so callers must collect it to read it.
 */
package com.bridatia.claw.usecase.auth

import com.bridatia.claw.feature.profile.UserRepository
import kotlinx.coroutines.flow.Flow

class GetRefIdUseCase(private val userRepository: UserRepository) {
    operator fun invoke(): Flow<String> = userRepository.getRefId()
}
