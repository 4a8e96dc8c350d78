/*
 * Wraps an AuthApi fetched from the Koin scope in an AuthRemoteDataSource, so an AuthApi
 * definition must be resolvable when this runs, or Koin's get throws.
 */
package com.bridatia.claw.di

import com.bridatia.remote.datasource.auth.AuthRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AuthRemoteDataSourceFactory : Function2<Scope, DefinitionParameters, AuthRemoteDataSource> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AuthRemoteDataSource {
        return AuthRemoteDataSource(
            authApi = scope.get()
        )
    }
}
