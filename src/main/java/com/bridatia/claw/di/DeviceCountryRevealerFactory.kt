/*
 * Builds a DeviceCountryRevealer with a Gson instance taken from the Koin scope; the
 * DefinitionParameters argument only fits Koin's definition shape and is unused.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.address.DeviceCountryRevealer
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DeviceCountryRevealerFactory : Function2<Scope, DefinitionParameters, DeviceCountryRevealer> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeviceCountryRevealer {
        return DeviceCountryRevealer(
            gson = scope.get(),
        )
    }
}
