/*
 * Reports whether the given offer type is available by asking the user repository.
 */
package com.bridatia.claw.feature.offer.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository

class GetIsOfferAvailableUseCase(
    private val userRepository: UserRepository
) {
    operator fun invoke(offerType: Int): Boolean {
        return userRepository.getIsOfferAvailable(offerType)
    }
}
