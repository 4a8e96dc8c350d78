/*
 * Builds a DailyBonusViewModel whose single dependency, the bonus-history use case, is resolved by
 * type from the given Koin scope.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.daily_bonus.vm.DailyBonusViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DailyBonusViewModelDefinition {

    operator fun invoke(scope: Scope, params: DefinitionParameters): DailyBonusViewModel =
        DailyBonusViewModel(
            getDailyBonusHistoryUseCase = scope.get()
        )
}
