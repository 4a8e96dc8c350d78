/*
 * Forwards a prize id unchanged to exchangePrize on the user repository, without suspending.
 */
package com.bridatia.claw.usecase.exchange

import com.bridatia.claw.feature.profile.UserRepository

class ExchangePrizeUseCase(
    private val userRepository: UserRepository
) {

    operator fun invoke(prizeId: String) = userRepository.exchangePrize(prizeId)
}
