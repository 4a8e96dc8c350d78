/*
 * Supplies Koin with a PrizesRemoteDataSource wired to the ShowCaseApi found in the resolving
 * scope; definition parameters are unused.
 */
package com.bridatia.claw.di

import com.bridatia.remote.api.showcase.ShowCaseApi
import com.bridatia.remote.datasource.prizes.PrizesRemoteDataSource

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PrizesRemoteDataSourceFactory : (Scope, DefinitionParameters) -> PrizesRemoteDataSource {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PrizesRemoteDataSource {
        // Resolution fails here if no ShowCaseApi definition is registered.
        return PrizesRemoteDataSource(showCaseApi = scope.get<ShowCaseApi>())
    }
}
