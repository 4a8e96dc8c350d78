/*
 * Builds an AuthApi by resolving the okHttpClient argument from the Koin scope by its declared
 * type and passing it to provideAuthService; the parameters argument is unused.
 */
package com.bridatia.claw.di

import com.bridatia.remote.api.auth.AuthApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AuthApiFactory : Function2<Scope, DefinitionParameters, AuthApi> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AuthApi {
        return provideAuthService(
            okHttpClient = scope.get(),
        )
    }
}
