/*
 * Creates a default-configured Gson for Koin, ignoring the resolving scope and any definition
 * parameters.
 */
package com.bridatia.claw.di

import com.google.gson.Gson

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GsonFactory : (Scope, DefinitionParameters) -> Gson {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Gson {
        return Gson()
    }
}
