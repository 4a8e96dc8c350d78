/*
 * Builds PostMagnumUseCase from two lookups in the calling Koin scope, a PurchaseRepository and
 * then a UserLocalDataSource, each resolved by class with no qualifier, and returns a new use case
 * per call.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.coins.repo.PurchaseRepository
import com.bridatia.claw.feature.coins.usecase.PostMagnumUseCase
import com.bridatia.claw.feature.profile.repo.UserLocalDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PostMagnumUseCaseFactory : (Scope, DefinitionParameters) -> PostMagnumUseCase {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): PostMagnumUseCase =
        PostMagnumUseCase(
            purchaseRepository = scope.get(PurchaseRepository::class, null, null),
            userLocalDataSource = scope.get(UserLocalDataSource::class, null, null),
        )
}
