/*
 * Gives Koin a PurchaseRepository backed by both the local and the remote user data sources,
 * resolved from the current scope with definition parameters ignored.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.coins.repo.PurchaseRepository
import com.bridatia.claw.feature.profile.repo.UserLocalDataSource
import com.bridatia.remote.datasource.user.UserRemoteDataSource

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PurchaseRepositoryFactory : (Scope, DefinitionParameters) -> PurchaseRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PurchaseRepository {
        // Both sources are looked up on every invocation, so whether they are shared depends on
        // how those types are registered.
        return PurchaseRepository(
            userLocalSource = scope.get<UserLocalDataSource>(),
            userRemoteSource = scope.get<UserRemoteDataSource>()
        )
    }
}
