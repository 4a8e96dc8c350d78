/*
 * Builds the UserRemoteDataSource Koin exposes, combining the user, Shopify, geo-IP and Magnus
 * APIs into one remote source.
 */
package com.bridatia.claw.di

import com.bridatia.remote.api.geoip.GeoIpApi
import com.bridatia.remote.api.magnus.MagnusApi
import com.bridatia.remote.api.shopify.ShopifyApi
import com.bridatia.remote.api.user.UserApi
import com.bridatia.remote.datasource.user.UserRemoteDataSource

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserRemoteDataSourceFactory : (Scope, DefinitionParameters) -> UserRemoteDataSource {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserRemoteDataSource {
        // All four APIs need Koin definitions; if any one is missing, this lookup fails and so
        // does resolving the whole data source.
        return UserRemoteDataSource(
            userApi = scope.get<UserApi>(),
            shopifyApi = scope.get<ShopifyApi>(),
            geoIpApi = scope.get<GeoIpApi>(),
            magnusApi = scope.get<MagnusApi>()
        )
    }
}
