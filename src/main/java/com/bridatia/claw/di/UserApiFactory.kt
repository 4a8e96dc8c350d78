/*
 * Resolves the okHttpClient argument from the Koin scope and passes it to provideUserService,
 * returning the UserApi it builds.
 */
package com.bridatia.claw.di

import com.bridatia.remote.api.user.UserApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UserApiFactory : Function2<Scope, DefinitionParameters, UserApi> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserApi {
        return provideUserService(
            okHttpClient = scope.get()
        )
    }
}
