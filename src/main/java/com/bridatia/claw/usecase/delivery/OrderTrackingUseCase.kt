/*
 * Suspends while the repository looks up tracking for the given Long id and returns its
 * TrackingData directly, without any Result wrapper.
 */
package com.bridatia.claw.usecase.delivery

import com.bridatia.claw.feature.profile.UserRepository
import com.bridatia.remote.api.user.entity.TrackingData

class OrderTrackingUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(shopifyId: Long): TrackingData =
        userRepository.orderTracking(shopifyId)
}
