/*
 * Builds a SoundManager from Koin's Android Context and a scope-resolved localDataSource; Koin
 * must have been started with an Android context, or the context lookup throws.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.sound.SoundManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SoundManagerFactory : Function2<Scope, DefinitionParameters, SoundManager> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SoundManager {
        return SoundManager(
            context = scope.androidContext(),
            localDataSource = scope.get()
        )
    }
}
