/*
 * Creates a SignInUseCase for Koin, handing it the UserRepository resolved from the calling scope
 * by class, with no qualifier or definition parameters.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.auth.usecase.SignInUseCase
import com.bridatia.claw.feature.profile.repo.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SignInUseCaseFactory : (Scope, DefinitionParameters) -> SignInUseCase {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): SignInUseCase =
        SignInUseCase(
            userRepository = scope.get(UserRepository::class, null, null),
        )
}
