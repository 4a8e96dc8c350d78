/*
 * Wires a GameViewModel from a Koin scope, resolving fifteen collaborators by type: claw and
 * profile lookups, room websocket connect and ping, claw actions, tracking start and stop, booking
 * and leaving, session and game counters, analytics and offer checks.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.claw.vm.GameViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GameViewModelDefinition {

    /**
     * Any missing definition makes its scope.get() throw before the constructor runs, so the view
     * model is never built with only some of its dependencies.
     */
    operator fun invoke(scope: Scope, params: DefinitionParameters): GameViewModel =
        GameViewModel(
            getClawUseCase = scope.get(),
            getProfileFlowUseCase = scope.get(),
            fetchProfileUseCase = scope.get(),
            connectToRoomWSUseCase = scope.get(),
            pingWSUseCase = scope.get(),
            clawActionUseCase = scope.get(),
            startTrackingUseCase = scope.get(),
            stopTrackingUseCase = scope.get(),
            bookClawUseCase = scope.get(),
            leaveClawUseCase = scope.get(),
            incrementSessionTriesUseCase = scope.get(),
            gamePlayedUseCase = scope.get(),
            analytics = scope.get(),
            getIsOfferAvailableUseCase = scope.get(),
            setWinOfferTriggerUseCase = scope.get()
        )
}
