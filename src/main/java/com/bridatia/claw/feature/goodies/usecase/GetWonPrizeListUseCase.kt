/*
 * Invoked like a function, it delegates to UserRepository to return the list of won prizes.
 */
package com.bridatia.claw.feature.goodies.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository
import com.bridatia.remote.api.user.entity.WonPrize

class GetWonPrizeListUseCase(private val userRepository: UserRepository) {

    suspend operator fun invoke(): List<WonPrize> = userRepository.getWonPrizeList()
}
