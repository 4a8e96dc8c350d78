/*
 * Builds an OkHttpClient via provideDefaultOkHttpClient from an auth interceptor and a logging
 * interceptor, both resolved from the Koin scope, which must define both.
 */
package com.bridatia.claw.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OkHttpClientFactory : Function2<Scope, DefinitionParameters, OkHttpClient> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OkHttpClient {
        return provideDefaultOkHttpClient(
            authInterceptor = scope.get(),
            loggingInterceptor = scope.get(),
        )
    }
}
