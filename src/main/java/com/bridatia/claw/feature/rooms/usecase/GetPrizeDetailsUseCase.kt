package com.bridatia.claw.feature.rooms.usecase

import com.bridatia.claw.feature.rooms.repo.PrizesRepository
import com.bridatia.remote.api.showcase.entity.PrizeDetails

class GetPrizeDetailsUseCase(
    private val prizesRepository: PrizesRepository
) {
    /**
     * Suspending lookup of one prize; prizeId is passed unchanged.
     */
    suspend operator fun invoke(prizeId: String): PrizeDetails = prizesRepository.getPrizeDetails(prizeId)
}
