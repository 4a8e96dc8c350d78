/*
 * Builds a SignInViewModel from a Koin scope, resolving the sign-in, password-change-code and
 * auth-check use cases plus an input validator by type.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.auth.vm.SignInViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SignInViewModelDefinition {

    operator fun invoke(scope: Scope, params: DefinitionParameters): SignInViewModel =
        SignInViewModel(
            signInUseCase = scope.get(),
            getPasswordChangeCodeUseCase = scope.get(),
            isUserAuthedUseCase = scope.get(),
            inputValidator = scope.get()
        )
}
