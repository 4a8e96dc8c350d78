/*
 * Callable suspend wrapper that asks the user repository to order delivery of one prize and
 * returns its Result.
 */
package com.bridatia.claw.feature.delivery.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository
import com.bridatia.remote.api.Result

class OrderDeliveryUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(prizeId: String) : Result<Unit>{
        return userRepository.orderDelivery(prizeId)
    }
}
