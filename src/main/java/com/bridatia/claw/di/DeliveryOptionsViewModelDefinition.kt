/*
 * Builds a DeliveryOptionsViewModel from a Koin scope, resolving its delivery-cost, profile-flow
 * and profile-fetch use cases by type.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.delivery.vm.DeliveryOptionsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeliveryOptionsViewModelDefinition {

    /**
     * Named arguments keep each resolved value bound to the matching constructor parameter.
     */
    operator fun invoke(scope: Scope, params: DefinitionParameters): DeliveryOptionsViewModel =
        DeliveryOptionsViewModel(
            getDeliveryCostUseCase = scope.get(),
            getProfileFlowUseCase = scope.get(),
            fetchProfileUseCase = scope.get()
        )
}
