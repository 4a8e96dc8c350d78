/*
 * Supplies an AuthInterceptor built by provideAuthHeaderInterceptor from a local data source
 * resolved out of the Koin scope; the definition parameters are ignored.
 */
package com.bridatia.claw.di

import com.bridatia.claw.api.AuthInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AuthInterceptorFactory : Function2<Scope, DefinitionParameters, AuthInterceptor> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AuthInterceptor {
        return provideAuthHeaderInterceptor(
            localDataSource = scope.get(),
        )
    }
}
