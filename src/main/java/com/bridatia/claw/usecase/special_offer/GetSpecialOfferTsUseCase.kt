/*
 * Returns the stored special offer timestamp as a Long from UserRepository.getSpecialOfferShownTs.
 */
package com.bridatia.claw.usecase.special_offer

import com.bridatia.claw.feature.profile.UserRepository

class GetSpecialOfferTsUseCase(
    private val userRepository: UserRepository
) {
    operator fun invoke(): Long = userRepository.getSpecialOfferShownTs()
}
