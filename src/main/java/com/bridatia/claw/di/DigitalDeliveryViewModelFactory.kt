/*
 * Assembles a DigitalDeliveryViewModel for Koin from six dependencies, each looked up in the
 * calling scope by its class alone. The object is itself the definition function, so it can be
 * passed straight to a Koin declaration.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.delivery.usecase.OrderDeliveryUseCase
import com.bridatia.claw.feature.delivery.vm.DigitalDeliveryViewModel
import com.bridatia.claw.feature.profile.usecase.FetchProfileUseCase
import com.bridatia.claw.feature.profile.usecase.GetProfileFlowUseCase
import com.bridatia.claw.feature.profile.usecase.ShopifyCountriesUseCase
import com.bridatia.claw.feature.profile.usecase.UpdateProfileUseCase
import com.bridatia.claw.utils.input.InputValidator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Parameter names differ from the injected types: getShopifyCountriesUseCase takes
 * ShopifyCountriesUseCase.
 */
internal object DigitalDeliveryViewModelFactory : (Scope, DefinitionParameters) -> DigitalDeliveryViewModel {
    /**
     * Arguments are evaluated top to bottom, so dependencies are resolved in the listed order; if
     * any type has no definition in the scope, Koin throws and no view model is built.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): DigitalDeliveryViewModel =
        DigitalDeliveryViewModel(
            orderDeliveryUseCase = scope.get(OrderDeliveryUseCase::class, null, null),
            getProfileFlowUseCase = scope.get(GetProfileFlowUseCase::class, null, null),
            fetchProfileUseCase = scope.get(FetchProfileUseCase::class, null, null),
            updateProfileUseCase = scope.get(UpdateProfileUseCase::class, null, null),
            getShopifyCountriesUseCase = scope.get(ShopifyCountriesUseCase::class, null, null),
            inputValidator = scope.get(InputValidator::class, null, null),
        )
}
