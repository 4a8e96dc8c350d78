/*
 * Creates a SupportViewModel for Koin, resolving the profile flow and feedback-posting use cases
 * from the scope by their constructor parameter types.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.support.vm.SupportViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SupportViewModelDefinition : (Scope, DefinitionParameters) -> SupportViewModel {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = SupportViewModel(
        getProfileFlowUseCase = scope.get(),
        postFeedbackMessageUseCase = scope.get(),
    )
}
