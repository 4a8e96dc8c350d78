/*
 * Suspending use case that fetches prizes from PrizesRepository, passing the optional category
 * through, so omitting it passes null.
 */
package com.bridatia.claw.feature.rooms.usecase

import com.bridatia.claw.feature.rooms.repo.PrizesRepository
import com.bridatia.remote.api.showcase.entity.Prize

class GetPrizesUseCase(
    private val prizesRepository: PrizesRepository
) {
    suspend operator fun invoke(category: String? = null): List<Prize> = prizesRepository.getPrizeList(category)
}
