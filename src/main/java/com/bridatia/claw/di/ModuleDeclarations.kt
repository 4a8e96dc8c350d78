/*
 * Declares the app's Koin definitions as Module extensions, so a module body can pull in all
 * ViewModels, or the utility definitions, with one call each.
 */
package com.bridatia.claw.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Registers every ViewModel through the definition object written for it. Each viewModel entry
 * makes one instance per ViewModel owner.
 */
fun Module.viewModelModuleDeclaration() {
    // Here this is the Scope resolving the ViewModel, and it holds the DefinitionParameters passed
    // at injection. Both are forwarded, so a definition object can look up its dependencies and
    // read the caller's parameters. The lambdas run only when a ViewModel is requested, not when
    // the module loads.
    viewModel { SplashViewModelFactory(this, it) }
    viewModel { OnboardingViewModelDefinition(this, it) }
    viewModel { RoomsListViewModelDefinition(this, it) }
    viewModel { ProfileViewModelDefinition(this, it) }
    viewModel { SupportViewModelDefinition(this, it) }
    viewModel { GoodiesViewModelDefinition(this, it) }
    viewModel { DepositHistoryViewModelDefinition(this, it) }
    viewModel { ExchangePrizeViewModelDefinition(this, it) }
    viewModel { DeliveryViewModelDefinition(this, it) }
    viewModel { DigitalDeliveryViewModelFactory(this, it) }
    viewModel { ProfileDataViewModelFactory(this, it) }
    viewModel { CoinsPurchaseViewModelDefinition(this, it) }
    viewModel { GameViewModelDefinition(this, it) }
    viewModel { WinViewModelDefinition(this, it) }
    viewModel { OfferViewModelDefinition(this, it) }
    viewModel { OrderTrackingViewModelDefinition(this, it) }
    viewModel { PrizeDetailsViewModelDefinition(this, it) }
    viewModel { DeliveryOptionsViewModelDefinition(this, it) }
    viewModel { VipClubViewModelDefinition(this, it) }
    viewModel { DailyBonusViewModelDefinition(this, it) }
    viewModel { SignInViewModelDefinition(this, it) }
    viewModel { SignUpViewModelDefinition(this, it) }
    viewModel { ConfirmEmailViewModelDefinition(this, it) }
    viewModel { ForgotPwdViewModelDefinition(this, it) }
    viewModel { ChangePwdViewModelDefinition(this, it) }
}

/**
 * Analytics and InputValidator, as UtilsModuleDefinition declares them.
 */
fun Module.utilsModuleDeclaration() = UtilsModuleDefinition(this)
