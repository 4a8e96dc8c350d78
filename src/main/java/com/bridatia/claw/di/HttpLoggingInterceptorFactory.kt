/*
 * Returns whatever provideLoggingInterceptor builds and takes nothing from the Koin scope, so the
 * logging setup lives entirely in that function.
 */
package com.bridatia.claw.di

import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HttpLoggingInterceptorFactory : Function2<Scope, DefinitionParameters, HttpLoggingInterceptor> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HttpLoggingInterceptor {
        return provideLoggingInterceptor()
    }
}
