/*
 * Registers a Koin module that tells Koin how to build each screen's view model. Each viewModel
 * block constructs one class and fetches every dependency with get(), which Koin resolves by the
 * constructor parameter's expected type from definitions in other modules. If a definition is
 * missing, the failure shows up only when that view model is first requested, not when this module
 * is declared. Only the game view model takes a runtime argument, a room id that the requesting
 * screen must supply. The module must be loaded at Koin start-up before any screen asks for these
 * view models.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.address.vm.ProfileDataViewModel
import com.bridatia.claw.feature.auth.vm.ChangePwdViewModel
import com.bridatia.claw.feature.auth.vm.ConfirmEmailViewModel
import com.bridatia.claw.feature.auth.vm.ForgotPwdViewModel
import com.bridatia.claw.feature.auth.vm.SignInViewModel
import com.bridatia.claw.feature.auth.vm.SignUpViewModel
import com.bridatia.claw.feature.claw.vm.GameViewModel
import com.bridatia.claw.feature.coins.vm.CoinsPurchaseViewModel
import com.bridatia.claw.feature.daily_bonus.vm.DailyBonusViewModel
import com.bridatia.claw.feature.delivery.vm.DeliveryOptionsViewModel
import com.bridatia.claw.feature.delivery.vm.DeliveryViewModel
import com.bridatia.claw.feature.delivery.vm.DigitalDeliveryViewModel
import com.bridatia.claw.feature.delivery.vm.VipClubViewModel
import com.bridatia.claw.feature.exchange.vm.ExchangePrizeViewModel
import com.bridatia.claw.feature.goodies.vm.GoodiesViewModel
import com.bridatia.claw.feature.history.vm.DepositHistoryViewModel
import com.bridatia.claw.feature.offer.vm.OfferViewModel
import com.bridatia.claw.feature.onboarding.vm.OnboardingViewModel
import com.bridatia.claw.feature.prize_details.vm.PrizeDetailsViewModel
import com.bridatia.claw.feature.profile.vm.ProfileViewModel
import com.bridatia.claw.feature.rooms.vm.RoomsListViewModel
import com.bridatia.claw.feature.splash.vm.SplashViewModel
import com.bridatia.claw.feature.support.vm.SupportViewModel
import com.bridatia.claw.feature.tracking.OrderTrackingViewModel
import com.bridatia.claw.feature.win.vm.WinViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The lambda only records factories; no view model is built until a screen requests one, and
 * Android keeps the built instance in that screen's ViewModelStore across configuration changes.
 */
val viewModelModule = module {

    // Splash needs the widest set of dependencies here, five in total, so every one of them must
    // be resolvable before the app's first screen can open.
    viewModel<SplashViewModel> {
        SplashViewModel(
            router = get(),
            journeyStore = get(),
            userPreferences = get(),
            staticDataSource = get(),
            deepLinkHandler = get()
        )
    }

    // Like many definitions below, this one takes only the router. Adding a constructor parameter
    // to such a class means adding a matching get() here, or the code will not compile.
    viewModel<OnboardingViewModel> {
        OnboardingViewModel(
            router = get()
        )
    }

    viewModel<RoomsListViewModel> {
        RoomsListViewModel(
            router = get(),
            roomRepository = get(),
            paymentRepository = get()
        )
    }

    viewModel<ProfileViewModel> {
        ProfileViewModel(
            router = get(),
            authRepository = get(),
            coinsRepository = get()
        )
    }

    viewModel<SupportViewModel> {
        SupportViewModel(
            router = get()
        )
    }

    viewModel<GoodiesViewModel> {
        GoodiesViewModel(
            router = get()
        )
    }

    viewModel<DepositHistoryViewModel> {
        DepositHistoryViewModel(
            router = get()
        )
    }

    viewModel<ExchangePrizeViewModel> {
        ExchangePrizeViewModel(
            router = get()
        )
    }

    viewModel<DeliveryViewModel> {
        DeliveryViewModel(
            router = get()
        )
    }

    viewModel<DigitalDeliveryViewModel> {
        DigitalDeliveryViewModel(
            router = get()
        )
    }

    // Shares staticDataSource with the splash definition. Koin decides whether both get the same
    // instance, according to how that source is declared.
    viewModel<ProfileDataViewModel> {
        ProfileDataViewModel(
            router = get(),
            staticDataSource = get(),
            authRepository = get()
        )
    }

    viewModel<CoinsPurchaseViewModel> {
        CoinsPurchaseViewModel(
            router = get(),
            coinsRepository = get()
        )
    }

    // The room id comes from parametersOf at the call site, for example parametersOf("room-1"). It
    // must be a String in the first position, or the destructuring fails. The instance is cached
    // per owner, so asking again from the same owner with another id returns the existing view
    // model.
    viewModel<GameViewModel> { (roomId: String) ->
        GameViewModel(
            roomId = roomId,
            router = get(),
            journeyStore = get(),
            streamingSource = get(),
            gameRepository = get(),
            streamRepository = get()
        )
    }

    viewModel<WinViewModel> {
        WinViewModel(
            router = get()
        )
    }

    viewModel<OfferViewModel> {
        OfferViewModel(
            router = get()
        )
    }

    viewModel<OrderTrackingViewModel> {
        OrderTrackingViewModel(
            router = get()
        )
    }

    viewModel<PrizeDetailsViewModel> {
        PrizeDetailsViewModel(
            router = get()
        )
    }

    viewModel<DeliveryOptionsViewModel> {
        DeliveryOptionsViewModel(
            router = get()
        )
    }

    viewModel<VipClubViewModel> {
        VipClubViewModel(
            router = get()
        )
    }

    viewModel<DailyBonusViewModel> {
        DailyBonusViewModel(
            router = get()
        )
    }

    // Each of the sign-in, sign-up, confirm-email, forgot-password and change-password definitions
    // resolves authRepository through the same type lookup. A change to that repository's binding
    // therefore affects all five at once.
    viewModel<SignInViewModel> {
        SignInViewModel(
            router = get(),
            authRepository = get()
        )
    }

    viewModel<SignUpViewModel> {
        SignUpViewModel(
            router = get(),
            authRepository = get()
        )
    }

    viewModel<ConfirmEmailViewModel> {
        ConfirmEmailViewModel(
            router = get(),
            authRepository = get()
        )
    }

    viewModel<ForgotPwdViewModel> {
        ForgotPwdViewModel(
            router = get(),
            authRepository = get()
        )
    }

    viewModel<ChangePwdViewModel> {
        ChangePwdViewModel(
            router = get(),
            authRepository = get()
        )
    }

}
