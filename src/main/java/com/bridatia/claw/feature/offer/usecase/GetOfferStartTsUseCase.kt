/*
 * Reads the stored start timestamp for an offer type straight from the user repository.
 */
package com.bridatia.claw.feature.offer.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository

class GetOfferStartTsUseCase(
    private val userRepository: UserRepository
) {
    operator fun invoke(offerType: Int): Long {
        return userRepository.getOfferStartTs(offerType)
    }
}
