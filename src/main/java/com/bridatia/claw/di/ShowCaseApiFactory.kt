/*
 * Produces the ShowCaseApi by passing the scope's OkHttpClient to provideShowcaseService, so the
 * API uses whichever client Koin registers.
 */
package com.bridatia.claw.di

import com.bridatia.remote.api.showcase.ShowCaseApi

import okhttp3.OkHttpClient

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShowCaseApiFactory : (Scope, DefinitionParameters) -> ShowCaseApi {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShowCaseApi {
        return provideShowcaseService(scope.get<OkHttpClient>())
    }
}
