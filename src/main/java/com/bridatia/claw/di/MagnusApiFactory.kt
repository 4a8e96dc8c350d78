/*
 * Builds a MagnusApi through provideMagnusService with the okHttpClient argument resolved from the
 * Koin scope; the parameters argument is ignored.
 */
package com.bridatia.claw.di

import com.bridatia.remote.api.magnus.MagnusApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MagnusApiFactory : Function2<Scope, DefinitionParameters, MagnusApi> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MagnusApi {
        return provideMagnusService(
            okHttpClient = scope.get()
        )
    }
}
