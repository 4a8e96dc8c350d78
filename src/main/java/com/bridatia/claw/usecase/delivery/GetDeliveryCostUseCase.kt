/*
 * Suspends while the repository fetches the delivery cost, which is returned as a Long with no
 * conversion here.
 */
package com.bridatia.claw.usecase.delivery

import com.bridatia.claw.feature.profile.UserRepository

class GetDeliveryCostUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(): Long =
        userRepository.getDeliveryCost()
}
