/*
 * Creates a ConfirmEmailViewModel from the Koin scope, where each scope.get() resolves by the
 * constructor parameter's type, so both use cases must be registered first.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.auth.vm.ConfirmEmailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ConfirmEmailViewModelDefinition : (Scope, DefinitionParameters) -> ConfirmEmailViewModel {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = ConfirmEmailViewModel(
        confirmEmailUseCase = scope.get(),
        resendConfirmationCodeUseCase = scope.get(),
    )
}
