/*
 * Suspends while the repository orders delivery of the prize with the given id and returns its
 * Result of Unit unchanged.
 */
package com.bridatia.claw.usecase.delivery

import com.bridatia.claw.feature.profile.UserRepository
import com.bridatia.remote.api.Result

class OrderDeliveryUseCase(
  private val userRepository: UserRepository
) {
    suspend operator fun invoke(prizeId: String): Result<Unit> =
        userRepository.orderDelivery(prizeId)
}
