/*
 * Builds a SignUpViewModel for Koin, resolving the sign-up use case and input validator from the
 * scope by parameter type.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.auth.vm.SignUpViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SignUpViewModelDefinition : (Scope, DefinitionParameters) -> SignUpViewModel {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = SignUpViewModel(
        signUpUseCase = scope.get(),
        inputValidator = scope.get(),
    )
}
