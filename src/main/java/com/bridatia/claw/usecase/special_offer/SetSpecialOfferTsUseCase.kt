/*
 * Passes the caller's currentTimeMillis value to UserRepository.setSpecialOfferShown, so the
 * caller supplies the time, not this class.
 */
package com.bridatia.claw.usecase.special_offer

import com.bridatia.claw.feature.profile.UserRepository

class SetSpecialOfferTsUseCase(
    private val userRepository: UserRepository
) {
    operator fun invoke(currentTimeMillis: Long) {
        userRepository.setSpecialOfferShown(currentTimeMillis)
    }
}
