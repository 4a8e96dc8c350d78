/*
 * Builds a ChangePwdUseCase for Koin by resolving its one UserRepository dependency from the
 * calling scope by type, with no qualifier and no parameters.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.auth.usecase.ChangePwdUseCase
import com.bridatia.claw.feature.profile.repo.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChangePwdUseCaseFactory : (Scope, DefinitionParameters) -> ChangePwdUseCase {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ChangePwdUseCase =
        ChangePwdUseCase(
            userRepository = scope.get(UserRepository::class, null, null),
        )
}
