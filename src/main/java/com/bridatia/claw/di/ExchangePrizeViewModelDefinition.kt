/*
 * Koin factory for ExchangePrizeViewModel that resolves its one use case from the scope by the
 * constructor parameter's type.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.exchange.vm.ExchangePrizeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ExchangePrizeViewModelDefinition : (Scope, DefinitionParameters) -> ExchangePrizeViewModel {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = ExchangePrizeViewModel(
        exchangePrizeUseCase = scope.get(),
    )
}
