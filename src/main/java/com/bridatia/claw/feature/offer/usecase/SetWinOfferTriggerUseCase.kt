/*
 * Passes the on/off state of the win-offer trigger straight to the user repository.
 */
package com.bridatia.claw.feature.offer.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository

class SetWinOfferTriggerUseCase(
    private val userRepository: UserRepository
) {

    operator fun invoke(on: Boolean) {
        userRepository.setWinOfferTriggerOn(on)
    }
}
