/*
 * Creates the WSServiceProvider from the scope's Gson, the local user source, and a socket HTTP
 * client that provideSocketHttpClient builds from the registered logging interceptor.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.profile.repo.UserLocalDataSource
import com.bridatia.claw.websocket.WSServiceProvider
import com.google.gson.Gson

import okhttp3.logging.HttpLoggingInterceptor

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WSServiceProviderFactory: (Scope, DefinitionParameters) -> WSServiceProvider {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): WSServiceProvider {
        // provideSocketHttpClient is called on every invocation instead of the client being
        // resolved from Koin, so only the interceptor comes from the scope.
        return WSServiceProvider(
            gson = scope.get<Gson>(),
            userLocalDataSource = scope.get<UserLocalDataSource>(),
            httpClient = provideSocketHttpClient(scope.get<HttpLoggingInterceptor>()),
        )
    }
}
