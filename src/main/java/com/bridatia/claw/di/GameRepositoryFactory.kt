/*
 * Assembles a GameRepository from five collaborators, each pulled from the Koin scope by the type
 * its constructor parameter declares.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.claw.repo.GameRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GameRepositoryFactory : Function2<Scope, DefinitionParameters, GameRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GameRepository {
        // The get calls run in argument order, and a missing definition for any one of them makes
        // the whole construction fail.
        return GameRepository(
            gameRemoteDataSource = scope.get(),
            userLocalSource = scope.get(),
            clawMapper = scope.get(),
            gameMapper = scope.get(),
            wsServiceProvider = scope.get(),
        )
    }
}
