/*
 * Supplies GetMarketingRewardUseCase to Koin: each call resolves UserRepository from the given
 * scope by type, with no qualifier or parameters, and wraps it in a new use case.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.profile.repo.UserRepository
import com.bridatia.claw.feature.profile.usecase.GetMarketingRewardUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetMarketingRewardUseCaseFactory :
    (Scope, DefinitionParameters) -> GetMarketingRewardUseCase {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): GetMarketingRewardUseCase =
        GetMarketingRewardUseCase(
            userRepository = scope.get(UserRepository::class, null, null),
        )
}
