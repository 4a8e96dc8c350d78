/*
 * Builds a PrizeDetailsViewModel, resolving its single prize-details use case by type from the
 * supplied Koin scope.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.prize_details.vm.PrizeDetailsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PrizeDetailsViewModelDefinition {

    operator fun invoke(scope: Scope, params: DefinitionParameters): PrizeDetailsViewModel =
        PrizeDetailsViewModel(
            getPrizeDetailsUseCase = scope.get()
        )
}
