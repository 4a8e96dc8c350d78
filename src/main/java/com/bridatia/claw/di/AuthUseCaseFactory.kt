/*
 * Builds an AuthUseCase for Koin from the UserRepository found in the resolving scope, ignoring
 * any definition parameters passed in.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.profile.repo.UserRepository
import com.bridatia.claw.feature.splash.usecase.AuthUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthUseCaseFactory : (Scope, DefinitionParameters) -> AuthUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters): AuthUseCase =
        AuthUseCase(scope.get<UserRepository>())
}
