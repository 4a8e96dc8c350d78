/*
 * Assembles a CoinsPurchaseViewModel from a Koin scope, filling each of its six constructor
 * arguments by type.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.coins.vm.CoinsPurchaseViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoinsPurchaseViewModelDefinition {

    /**
     * The invoke operator lets callers write CoinsPurchaseViewModelDefinition(scope, params); each
     * scope.get() call throws if the scope has no matching definition.
     */
    operator fun invoke(scope: Scope, params: DefinitionParameters): CoinsPurchaseViewModel =
        CoinsPurchaseViewModel(
            billingManager = scope.get(),
            verifyPurchaseUseCase = scope.get(),
            savePurchaseSkuUseCase = scope.get(),
            postMagnumUseCase = scope.get(),
            getOfferStartTsUseCase = scope.get(),
            setOfferAvailableTsUseCase = scope.get()
        )
}
