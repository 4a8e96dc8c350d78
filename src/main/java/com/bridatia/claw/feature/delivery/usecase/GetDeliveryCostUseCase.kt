/*
 * Callable suspend wrapper that returns the delivery cost read from the user repository.
 */
package com.bridatia.claw.feature.delivery.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository

class GetDeliveryCostUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(): Long = userRepository.getDeliveryCost()
}
