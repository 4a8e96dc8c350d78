/*
 * A Koin definition function that constructs an UpgradeProfileVersionUseCase from the
 * UserRepository resolved in the given scope, ignoring any parameters passed at lookup time.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.profile.repo.UserRepository
import com.bridatia.claw.feature.profile.usecase.UpgradeProfileVersionUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpgradeProfileVersionUseCaseFactory :
    (Scope, DefinitionParameters) -> UpgradeProfileVersionUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters): UpgradeProfileVersionUseCase =
        UpgradeProfileVersionUseCase(scope.get<UserRepository>())
}
