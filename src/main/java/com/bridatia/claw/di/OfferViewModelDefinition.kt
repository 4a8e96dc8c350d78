/*
 * Builds an OfferViewModel from a Koin scope, resolving the billing manager and the purchase
 * verification, SKU saving, postMagnum and offer-timestamp use cases by type.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.offer.vm.OfferViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OfferViewModelDefinition {

    /**
     * Unlike the coins definition, this one requests no offer-start timestamp reader.
     */
    operator fun invoke(scope: Scope, params: DefinitionParameters): OfferViewModel =
        OfferViewModel(
            billingManager = scope.get(),
            verifyPurchaseUseCase = scope.get(),
            savePurchaseSkuUseCase = scope.get(),
            postMagnumUseCase = scope.get(),
            setOfferAvailableTsUseCase = scope.get()
        )
}
