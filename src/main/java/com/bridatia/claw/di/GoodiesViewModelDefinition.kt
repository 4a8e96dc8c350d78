/*
 * Creates a GoodiesViewModel from the Koin scope with three use cases, each resolved by type,
 * while named arguments keep the mapping independent of constructor order.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.goodies.vm.GoodiesViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GoodiesViewModelDefinition : (Scope, DefinitionParameters) -> GoodiesViewModel {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = GoodiesViewModel(
        getWonPrizeListUseCase = scope.get(),
        getProfileFlowUseCase = scope.get(),
        fetchProfileUseCase = scope.get(),
    )
}
