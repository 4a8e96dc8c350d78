/*
 * Builds a WinViewModel from a Koin scope, resolving the review-prompt check, review-recorded and
 * prize-exchange use cases by type.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.win.vm.WinViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WinViewModelDefinition {

    operator fun invoke(scope: Scope, params: DefinitionParameters): WinViewModel =
        WinViewModel(
            shouldAskReviewUseCase = scope.get(),
            reviewAskedUseCase = scope.get(),
            exchangePrizeUseCase = scope.get()
        )
}
