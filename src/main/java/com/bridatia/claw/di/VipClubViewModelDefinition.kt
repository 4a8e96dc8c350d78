/*
 * Builds a VipClubViewModel from a Koin scope with the billing manager and the verification,
 * SKU-saving and postMagnum use cases, the same four the coins and offer definitions also request.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.delivery.vm.VipClubViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VipClubViewModelDefinition {

    operator fun invoke(scope: Scope, params: DefinitionParameters): VipClubViewModel =
        VipClubViewModel(
            billingManager = scope.get(),
            verifyPurchaseUseCase = scope.get(),
            savePurchaseSkuUseCase = scope.get(),
            postMagnumUseCase = scope.get()
        )
}
