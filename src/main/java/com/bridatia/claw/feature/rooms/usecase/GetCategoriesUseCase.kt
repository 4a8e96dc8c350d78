/*
 * Suspending use case that returns the category list from PrizesRepository unchanged, with no
 * filtering or caching.
 */
package com.bridatia.claw.feature.rooms.usecase

import com.bridatia.claw.feature.rooms.repo.PrizesRepository
import com.bridatia.remote.api.showcase.entity.Category

class GetCategoriesUseCase(
    private val prizesRepository: PrizesRepository
) {
    suspend operator fun invoke(): List<Category> = prizesRepository.getCategories()
}
