/*
 * Assembles a PrizesRepository from the prizes remote source and the prize and category mappers,
 * each looked up in the resolving scope.
 */
package com.bridatia.claw.di

import com.bridatia.claw.api.mapper.CategoryMapper
import com.bridatia.claw.api.mapper.PrizeMapper
import com.bridatia.claw.feature.rooms.repo.PrizesRepository
import com.bridatia.remote.datasource.prizes.PrizesRemoteDataSource

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PrizesRepositoryFactory : (Scope, DefinitionParameters) -> PrizesRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PrizesRepository {
        // Arguments are passed by name, and each lookup throws if its type has no Koin definition
        // in scope.
        return PrizesRepository(
            prizesRemoteSource = scope.get<PrizesRemoteDataSource>(),
            prizeMapper = scope.get<PrizeMapper>(),
            categoryMapper = scope.get<CategoryMapper>()
        )
    }
}
