/*
 * Fetches the tracking data for one order by its shopify id through the user repository, or null
 * if there is none.
 */
package com.bridatia.claw.feature.tracking.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository
import com.bridatia.remote.api.user.entity.TrackingData

class OrderTrackingUseCase(
    private val userRepository: UserRepository
) {


    suspend operator fun invoke(shopifyId: Long): TrackingData? {
        return userRepository.orderTracking(shopifyId)
    }
}
