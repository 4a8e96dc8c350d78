/*
 * A Koin definition function that creates a FetchProfileUseCase around the UserRepository resolved
 * from the calling scope, ignoring any supplied lookup parameters.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.profile.repo.UserRepository
import com.bridatia.claw.feature.profile.usecase.FetchProfileUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchProfileUseCaseFactory : (Scope, DefinitionParameters) -> FetchProfileUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters): FetchProfileUseCase =
        FetchProfileUseCase(scope.get<UserRepository>())
}
