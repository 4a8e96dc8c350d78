/*
 * Forwards one call to UserRepository.setSpecialOfferUsed, taking no arguments and returning
 * nothing.
 */
package com.bridatia.claw.usecase.special_offer

import com.bridatia.claw.feature.profile.UserRepository

class SetSpecialOfferUsedUseCase(
    private val userRepository: UserRepository
) {
   operator fun invoke() {
       userRepository.setSpecialOfferUsed()
   }
}
