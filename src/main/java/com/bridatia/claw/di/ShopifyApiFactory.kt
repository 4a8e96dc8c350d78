/*
 * Builds a ShopifyApi on a client of its own, made by provideShopifyHttpClient from the scope's
 * logging interceptor rather than taken from the scope.
 */
package com.bridatia.claw.di

import com.bridatia.remote.api.shopify.ShopifyApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ShopifyApiFactory : Function2<Scope, DefinitionParameters, ShopifyApi> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShopifyApi {
        // That client is created anew on every invoke, and the auth interceptor is not passed to
        // it.
        return provideShopifyService(
            okHttpClient = provideShopifyHttpClient(
                loggingInterceptor = scope.get(),
            )
        )
    }
}
