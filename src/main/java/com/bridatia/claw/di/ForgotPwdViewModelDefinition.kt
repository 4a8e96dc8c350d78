/*
 * Builds a ForgotPwdViewModel for Koin, resolving the password-change-code use case from the scope
 * by its declared parameter type.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.auth.vm.ForgotPwdViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ForgotPwdViewModelDefinition : (Scope, DefinitionParameters) -> ForgotPwdViewModel {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = ForgotPwdViewModel(
        getPasswordChangeCodeUseCase = scope.get(),
    )
}
