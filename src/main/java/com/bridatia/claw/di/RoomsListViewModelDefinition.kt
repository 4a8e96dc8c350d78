/*
 * Builds the RoomsListViewModel for Koin, resolving eighteen dependencies from the scope: profile,
 * prize, category and geo lookups, welcome and marketing rewards, offer and daily-bonus state, and
 * analytics.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.rooms.vm.RoomsListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RoomsListViewModelDefinition : (Scope, DefinitionParameters) -> RoomsListViewModel {
    /**
     * Named arguments bind each scope.get() to its parameter, so reordering the constructor does
     * not break this call, but a missing registration throws during construction.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = RoomsListViewModel(
        getProfileFlowUseCase = scope.get(),
        fetchProfileUseCase = scope.get(),
        getPrizesUseCase = scope.get(),
        getCategoriesUseCase = scope.get(),
        getMarketingRewardUseCase = scope.get(),
        getWelcomeCoinsUseCase = scope.get(),
        getGeoIpUseCase = scope.get(),
        isWelcomeReceivedUseCase = scope.get(),
        getExpiringPrizeUseCase = scope.get(),
        isUserAuthedUseCase = scope.get(),
        analytics = scope.get(),
        getIsOfferAvailableUseCase = scope.get(),
        setOfferAvailableTsUseCase = scope.get(),
        setWinOfferTriggerUseCase = scope.get(),
        getDailyBonusStartTsUseCase = scope.get(),
        setDailyBonusStartTsUseCase = scope.get(),
        getDailyBonusInfoUseCase = scope.get(),
        collectDailyBonusUseCase = scope.get(),
    )
}
