package com.bridatia.claw.feature.rooms.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository
import com.bridatia.remote.api.user.entity.WonPrize

/**
 * The won prize that expires soonest, or null when none is about to expire.
 */
class GetExpiringPrizeUseCase(private val userRepository: UserRepository) {

    suspend operator fun invoke(): WonPrize? = userRepository.getExpiringPrize()
}
