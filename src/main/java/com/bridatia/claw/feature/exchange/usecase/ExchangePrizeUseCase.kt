/*
 * Wraps the repository's prize exchange as a callable use case, passing the prize id through
 * unchanged.
 */
package com.bridatia.claw.feature.exchange.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository

class ExchangePrizeUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(prizeId: String) =
        userRepository.exchangePrize(prizeId)
}
