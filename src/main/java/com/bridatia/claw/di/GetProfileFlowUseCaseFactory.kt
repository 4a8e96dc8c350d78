/*
 * Creates a GetProfileFlowUseCase around the UserRepository found in the calling Koin scope; the
 * lookup is by class only, so the scope must hold an unqualified UserRepository definition.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.profile.repo.UserRepository
import com.bridatia.claw.feature.profile.usecase.GetProfileFlowUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetProfileFlowUseCaseFactory : (Scope, DefinitionParameters) -> GetProfileFlowUseCase {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): GetProfileFlowUseCase =
        GetProfileFlowUseCase(
            userRepository = scope.get(UserRepository::class, null, null),
        )
}
