/*
 * Produces the ProfileDataViewModel for Koin from five collaborators found in the calling scope.
 * It requests the same profile use cases and InputValidator as DigitalDeliveryViewModelFactory,
 * minus OrderDeliveryUseCase, so changing those definitions affects both view models.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.address.vm.ProfileDataViewModel
import com.bridatia.claw.feature.profile.usecase.FetchProfileUseCase
import com.bridatia.claw.feature.profile.usecase.GetProfileFlowUseCase
import com.bridatia.claw.feature.profile.usecase.ShopifyCountriesUseCase
import com.bridatia.claw.feature.profile.usecase.UpdateProfileUseCase
import com.bridatia.claw.utils.input.InputValidator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * getShopifyCountriesUseCase is filled with ShopifyCountriesUseCase. Every dependency is resolved by
 * type, with no qualifier or parameters.
 */
internal object ProfileDataViewModelFactory : (Scope, DefinitionParameters) -> ProfileDataViewModel {
    /**
     * The validator comes from the single definition in UtilsModuleDefinition, so this view model
     * shares one InputValidator instance with every other consumer resolved from the same Koin
     * application.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ProfileDataViewModel =
        ProfileDataViewModel(
            updateProfileUseCase = scope.get(UpdateProfileUseCase::class, null, null),
            getProfileFlowUseCase = scope.get(GetProfileFlowUseCase::class, null, null),
            fetchProfileUseCase = scope.get(FetchProfileUseCase::class, null, null),
            getShopifyCountriesUseCase = scope.get(ShopifyCountriesUseCase::class, null, null),
            inputValidator = scope.get(InputValidator::class, null, null),
        )
}
