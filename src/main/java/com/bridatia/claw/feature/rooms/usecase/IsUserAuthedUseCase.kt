package com.bridatia.claw.feature.rooms.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository

class IsUserAuthedUseCase(private val userRepository: UserRepository) {
    /**
     * Synchronous: reads the stored flag, so it is callable outside coroutines.
     */
    operator fun invoke(): Boolean = userRepository.isUserAuthed()
}
