package com.bridatia.claw.usecase.rooms

import com.bridatia.claw.feature.rooms.PrizesRepository
import com.bridatia.remote.api.showcase.entity.Category

class GetCategoriesUseCase(
    private val prizesRepository: PrizesRepository
) {
    /**
     * Suspends until the repository answers, so call it from a coroutine.
     */
    suspend operator fun invoke(): List<Category> = prizesRepository.getCategories()
}
