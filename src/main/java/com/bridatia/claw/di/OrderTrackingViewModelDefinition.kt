/*
 * Builds an OrderTrackingViewModel whose one dependency, the order-tracking use case, is looked up
 * by type in the given Koin scope.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.tracking.OrderTrackingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OrderTrackingViewModelDefinition {

    operator fun invoke(scope: Scope, params: DefinitionParameters): OrderTrackingViewModel =
        OrderTrackingViewModel(
            orderTrackingUseCase = scope.get()
        )
}
