/*
 * Creates a UserLocalDataSource from Koin's Android Context and a Gson resolved from the scope;
 * without an Android context set or a Gson definition, construction throws.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.profile.repo.UserLocalDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UserLocalDataSourceFactory : Function2<Scope, DefinitionParameters, UserLocalDataSource> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserLocalDataSource {
        return UserLocalDataSource(
            context = scope.androidContext(),
            gson = scope.get(),
        )
    }
}
