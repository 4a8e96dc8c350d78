/*
 * Wraps a scope-resolved GameApi in a GameRemoteDataSource; every invoke builds a new instance, so
 * whether one is shared depends on how this definition is registered.
 */
package com.bridatia.claw.di

import com.bridatia.remote.datasource.game.GameRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GameRemoteDataSourceFactory : Function2<Scope, DefinitionParameters, GameRemoteDataSource> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GameRemoteDataSource {
        return GameRemoteDataSource(
            gameApi = scope.get(),
        )
    }
}
