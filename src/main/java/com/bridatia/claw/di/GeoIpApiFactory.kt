/*
 * Produces a GeoIpApi by passing a scope-resolved okHttpClient to provideGeoIpService; nothing
 * from the definition parameters affects the result.
 */
package com.bridatia.claw.di

import com.bridatia.remote.api.geoip.GeoIpApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GeoIpApiFactory : Function2<Scope, DefinitionParameters, GeoIpApi> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GeoIpApi {
        return provideGeoIpService(
            okHttpClient = scope.get(),
        )
    }
}
