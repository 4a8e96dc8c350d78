/*
 * Supplies Koin with a factory for DeliveryViewModel that pulls six dependencies from the scope by
 * type.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.delivery.vm.DeliveryViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeliveryViewModelDefinition : (Scope, DefinitionParameters) -> DeliveryViewModel {
    /**
     * If any of these six types has no registration, scope.get() throws while the view model is
     * being built.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = DeliveryViewModel(
        orderDeliveryUseCase = scope.get(),
        getProfileFlowUseCase = scope.get(),
        fetchProfileUseCase = scope.get(),
        updateProfileUseCase = scope.get(),
        getShopifyCountriesUseCase = scope.get(),
        inputValidator = scope.get(),
    )
}
