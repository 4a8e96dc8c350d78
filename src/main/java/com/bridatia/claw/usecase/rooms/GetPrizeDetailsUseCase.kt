package com.bridatia.claw.usecase.rooms

import com.bridatia.claw.feature.rooms.PrizesRepository
import com.bridatia.remote.api.showcase.entity.PrizeDetails

class GetPrizeDetailsUseCase(
    private val prizesRepository: PrizesRepository
) {
    /**
     * Suspending lookup of one prize; prizeId is passed unchanged.
     */
    suspend operator fun invoke(prizeId: String): PrizeDetails = prizesRepository.getPrizeDetails(prizeId)
}
