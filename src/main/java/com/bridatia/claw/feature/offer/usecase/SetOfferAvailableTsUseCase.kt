/*
 * Writes an offer type's availability timestamp through the user repository.
 */
package com.bridatia.claw.feature.offer.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository

class SetOfferAvailableTsUseCase(
    private val userRepository: UserRepository
) {

    operator fun invoke(offerType: Int, ts: Long) {
        userRepository.setOfferAvailableTs(offerType, ts)
    }

    /**
     * Reuses the same repository call, passing the fixed value -1 instead of a real timestamp.
     */
    fun setNotAvailable(offerType: Int) {
        userRepository.setOfferAvailableTs(offerType, -1)
    }
}
