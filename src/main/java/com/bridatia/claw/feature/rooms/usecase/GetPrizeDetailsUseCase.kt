package com.bridatia.claw.feature.rooms.usecase

import com.bridatia.claw.feature.rooms.repo.PrizesRepository
import com.bridatia.remote.api.showcase.entity.PrizeDetails

class GetPrizeDetailsUseCase(
    private val prizesRepository: PrizesRepository
) {
    /**
     * Suspending lookup of one prize; both ids are passed unchanged. Null when the lookup fails.
     */
    suspend operator fun invoke(prizeId: String, categoryId: String?): PrizeDetails? =
        prizesRepository.getPrizeDetails(prizeId, categoryId)
}
