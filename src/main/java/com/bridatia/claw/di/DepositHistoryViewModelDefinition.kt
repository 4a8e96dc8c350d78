/*
 * Creates a DepositHistoryViewModel for Koin, finding its single dependency by parameter type, so
 * a matching use case must be registered in the scope.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.history.vm.DepositHistoryViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DepositHistoryViewModelDefinition : (Scope, DefinitionParameters) -> DepositHistoryViewModel {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = DepositHistoryViewModel(
        getDepositHistoryUseCase = scope.get(),
    )
}
