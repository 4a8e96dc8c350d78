/*
 * Wires GetWelcomeCoinsUseCase for Koin by pulling UserRepository out of the supplied scope by
 * type; a missing definition makes Koin throw instead of building the use case.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.profile.repo.UserRepository
import com.bridatia.claw.feature.profile.usecase.GetWelcomeCoinsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetWelcomeCoinsUseCaseFactory : (Scope, DefinitionParameters) -> GetWelcomeCoinsUseCase {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): GetWelcomeCoinsUseCase =
        GetWelcomeCoinsUseCase(
            userRepository = scope.get(UserRepository::class, null, null),
        )
}
