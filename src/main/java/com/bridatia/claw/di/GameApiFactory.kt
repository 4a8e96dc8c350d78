/*
 * Resolves okHttpClient from the Koin scope and passes it to provideGameService, returning the
 * resulting GameApi; the parameters argument is unused.
 */
package com.bridatia.claw.di

import com.bridatia.remote.api.game.GameApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GameApiFactory : Function2<Scope, DefinitionParameters, GameApi> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GameApi {
        return provideGameService(
            okHttpClient = scope.get(),
        )
    }
}
