/*
 * A Koin definition function that wraps the UserRepository taken from the resolving scope in a new
 * UpdateProfileUseCase, ignoring any definition parameters given.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.profile.repo.UserRepository
import com.bridatia.claw.feature.profile.usecase.UpdateProfileUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdateProfileUseCaseFactory : (Scope, DefinitionParameters) -> UpdateProfileUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters): UpdateProfileUseCase =
        UpdateProfileUseCase(scope.get<UserRepository>())
}
