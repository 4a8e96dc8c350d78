/*
 * Builds a ChangePwdViewModel for Koin, resolving its two constructor dependencies from the given
 * scope by each parameter's declared type.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.auth.vm.ChangePwdViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Implements the function type Koin uses for definitions, so this object can be passed where a
 * definition lambda is expected.
 */
internal object ChangePwdViewModelDefinition : (Scope, DefinitionParameters) -> ChangePwdViewModel {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = ChangePwdViewModel(
        changePwdUseCase = scope.get(),
        inputValidator = scope.get(),
    )
}
