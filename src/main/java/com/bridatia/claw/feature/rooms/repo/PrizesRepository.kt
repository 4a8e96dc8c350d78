/*
 * Fetches prizes, categories and prize details from the remote data source and converts the
 * responses with the mappers. Each method flattens failure: an unsuccessful status or missing data
 * becomes an empty list or null, so callers cannot tell an error from an empty result.
 */
package com.bridatia.claw.feature.rooms.repo

import com.bridatia.claw.api.mapper.CategoryMapper
import com.bridatia.claw.api.mapper.PrizeMapper
import com.bridatia.remote.api.Result
import com.bridatia.remote.api.showcase.entity.Category
import com.bridatia.remote.api.showcase.entity.Prize
import com.bridatia.remote.api.showcase.entity.PrizeDetails
import com.bridatia.remote.datasource.prizes.PrizesRemoteDataSource

class PrizesRepository(
    private val prizesRemoteSource: PrizesRemoteDataSource,
    private val prizeMapper: PrizeMapper,
    private val categoryMapper: CategoryMapper,
) {

    /**
     * A null category is passed to the data source unchanged.
     */
    suspend fun getPrizeList(category: String?): List<Prize> {
        val result = prizesRemoteSource.getPrizeList(category)
        return if (result.status == Result.Status.SUCCESS && result.data != null) {
            result.data?.let { prizeMapper.map(it) } ?: listOf()
        } else {
            listOf()
        }
    }

    suspend fun getCategories(): List<Category> {
        val result = prizesRemoteSource.getCategories()
        return if (result.status == Result.Status.SUCCESS && result.data != null) {
            result.data?.let { categoryMapper.map(it) } ?: listOf()
        } else {
            listOf()
        }
    }

    /**
     * categoryId may be null and is forwarded as is; a null return covers any unsuccessful or
     * empty response.
     */
    suspend fun getPrizeDetails(prizeId: String, categoryId: String?): PrizeDetails? {
        val result = prizesRemoteSource.getPrizeDetails(prizeId, categoryId)
        return if (result.status == Result.Status.SUCCESS && result.data != null) {
            result.data?.let { prizeMapper.mapDetails(it) }
        } else {
            null
        }
    }
}
