/*
 * Registers the app's use cases with the Koin container so that screens and other consumers can
 * obtain them by type. Every entry is a factory definition, so each resolution builds a fresh
 * instance instead of sharing one. Most entries use the reflective builder, which picks the class
 * constructor and resolves each of its arguments from the container. The lambda entries instead
 * hand the resolving scope and the call-site parameters to a helper function. Koin looks
 * definitions up only when something is resolved, so the order of entries here places no
 * constraint on which use case may depend on another.
 */
package com.bridatia.claw.di

import com.bridatia.claw.feature.auth.usecase.ChangePwdUseCase
import com.bridatia.claw.feature.auth.usecase.ConfirmEmailUseCase
import com.bridatia.claw.feature.auth.usecase.GetPasswordChangeCodeUseCase
import com.bridatia.claw.feature.auth.usecase.ResendConfirmationCodeUseCase
import com.bridatia.claw.feature.auth.usecase.SignInUseCase
import com.bridatia.claw.feature.auth.usecase.SignUpUseCase
import com.bridatia.claw.feature.claw.usecase.BookClawUseCase
import com.bridatia.claw.feature.claw.usecase.ClawActionUseCase
import com.bridatia.claw.feature.claw.usecase.ConnectToRoomWSUseCase
import com.bridatia.claw.feature.claw.usecase.GamePlayedUseCase
import com.bridatia.claw.feature.claw.usecase.GetClawUseCase
import com.bridatia.claw.feature.claw.usecase.IncrementSessionTriesUseCase
import com.bridatia.claw.feature.claw.usecase.LeaveClawUseCase
import com.bridatia.claw.feature.claw.usecase.PingWSUseCase
import com.bridatia.claw.feature.claw.usecase.StartTrackingUseCase
import com.bridatia.claw.feature.claw.usecase.StopTrackingUseCase
import com.bridatia.claw.feature.coins.usecase.GetPurchaseSkuUseCase
import com.bridatia.claw.feature.coins.usecase.PostMagnumUseCase
import com.bridatia.claw.feature.coins.usecase.SavePurchaseSkuUseCase
import com.bridatia.claw.feature.coins.usecase.VerifyPurchaseUseCase
import com.bridatia.claw.feature.daily_bonus.usecase.CollectDailyBonusUseCase
import com.bridatia.claw.feature.daily_bonus.usecase.GetDailyBonusHistoryUseCase
import com.bridatia.claw.feature.daily_bonus.usecase.GetDailyBonusInfoUseCase
import com.bridatia.claw.feature.daily_bonus.usecase.GetDailyBonusStartTsUseCase
import com.bridatia.claw.feature.daily_bonus.usecase.SetDailyBonusStartTsUseCase
import com.bridatia.claw.feature.delivery.usecase.GetDeliveryCostUseCase
import com.bridatia.claw.feature.delivery.usecase.OrderDeliveryUseCase
import com.bridatia.claw.feature.exchange.usecase.ExchangePrizeUseCase
import com.bridatia.claw.feature.goodies.usecase.GetWonPrizeListUseCase
import com.bridatia.claw.feature.history.usecase.GetDepositHistoryUseCase
import com.bridatia.claw.feature.offer.usecase.GetIsOfferAvailableUseCase
import com.bridatia.claw.feature.offer.usecase.GetOfferStartTsUseCase
import com.bridatia.claw.feature.offer.usecase.SetOfferAvailableTsUseCase
import com.bridatia.claw.feature.offer.usecase.SetWinOfferTriggerUseCase
import com.bridatia.claw.feature.profile.usecase.FetchProfileUseCase
import com.bridatia.claw.feature.profile.usecase.GetMarketingRewardUseCase
import com.bridatia.claw.feature.profile.usecase.GetProfileFlowUseCase
import com.bridatia.claw.feature.profile.usecase.GetSoundSettingUseCase
import com.bridatia.claw.feature.profile.usecase.GetWelcomeCoinsUseCase
import com.bridatia.claw.feature.profile.usecase.IsWelcomeReceivedUseCase
import com.bridatia.claw.feature.profile.usecase.SetSoundSettingUseCase
import com.bridatia.claw.feature.profile.usecase.ShopifyCountriesUseCase
import com.bridatia.claw.feature.profile.usecase.UpdateProfileUseCase
import com.bridatia.claw.feature.profile.usecase.UpgradeProfileVersionUseCase
import com.bridatia.claw.feature.rooms.usecase.GetCategoriesUseCase
import com.bridatia.claw.feature.rooms.usecase.GetExpiringPrizeUseCase
import com.bridatia.claw.feature.rooms.usecase.GetGeoIpUseCase
import com.bridatia.claw.feature.rooms.usecase.GetPrizeDetailsUseCase
import com.bridatia.claw.feature.rooms.usecase.GetPrizesUseCase
import com.bridatia.claw.feature.rooms.usecase.IsUserAuthedUseCase
import com.bridatia.claw.feature.splash.usecase.AuthUseCase
import com.bridatia.claw.feature.splash.usecase.ClearSessionParamsUseCase
import com.bridatia.claw.feature.splash.usecase.ClearUserDataUseCase
import com.bridatia.claw.feature.splash.usecase.GetLastAskedUpdateVersionUseCase
import com.bridatia.claw.feature.splash.usecase.GetRefIdUseCase
import com.bridatia.claw.feature.splash.usecase.IsOnboardingPassedUseCase
import com.bridatia.claw.feature.splash.usecase.RegisterUseCase
import com.bridatia.claw.feature.splash.usecase.SetLastAskedUpdateVersionUseCase
import com.bridatia.claw.feature.splash.usecase.SetOnboardingPassedUseCase
import com.bridatia.claw.feature.support.usecase.PostFeedbackMessageUseCase
import com.bridatia.claw.feature.tracking.usecase.OrderTrackingUseCase
import com.bridatia.claw.feature.win.usecase.ReviewAskedUseCase
import com.bridatia.claw.feature.win.usecase.ShouldAskReviewUseCase
import org.koin.dsl.module
import org.koin.experimental.builder.factory

/**
 * Marked internal, so only code compiled in the same module can add it to the list of modules Koin
 * loads; until it is loaded, none of these types can be resolved.
 */
internal val useCaseModule = module {
    // Splash
    factory { AuthUseCaseFactory(this, it) }
    // With the reflective builder, a constructor parameter that has no binding fails only when
    // this use case is first resolved, not when the module is loaded.
    factory<RegisterUseCase>()
    factory<IsOnboardingPassedUseCase>()
    factory<SetOnboardingPassedUseCase>()

    factory<ClearUserDataUseCase>()
    factory<GetRefIdUseCase>()

    // Like the other lambda entries, this passes the resolving Scope as this and the caller's
    // parameters as it, so values given with parametersOf at the injection site reach the helper.
    factory { GetMarketingRewardUseCaseFactory(this, it) }
    factory { GetWelcomeCoinsUseCaseFactory(this, it) }

    // Profile
    factory { GetProfileFlowUseCaseFactory(this, it) }
    factory { FetchProfileUseCaseFactory(this, it) }
    factory { UpdateProfileUseCaseFactory(this, it) }
    factory { UpgradeProfileVersionUseCaseFactory(this, it) }
    factory<ShopifyCountriesUseCase>()

    factory<PostFeedbackMessageUseCase>()

    // History
    factory<GetDepositHistoryUseCase>()

    // Prizes
    factory<GetWonPrizeListUseCase>()
    factory<ExchangePrizeUseCase>()
    factory<OrderDeliveryUseCase>()

    // Tracking
    factory<OrderTrackingUseCase>()

    //Coins
    factory<VerifyPurchaseUseCase>()
    // Saving and reading the purchase SKU are separate instances; a value written through one is
    // visible to the other only through storage held by a shared dependency, never through the use
    // case objects themselves.
    factory<SavePurchaseSkuUseCase>()
    factory<GetPurchaseSkuUseCase>()

    // Rooms
    factory<GetPrizesUseCase>()

    // Claw
    factory<GetClawUseCase>()
    // Start and stop tracking are resolved independently, so stopping cannot refer to state kept
    // inside the instance that started; anything both need must come from what their constructors
    // receive.
    factory<StartTrackingUseCase>()
    factory<StopTrackingUseCase>()
    factory<BookClawUseCase>()
    factory<LeaveClawUseCase>()
    factory<ConnectToRoomWSUseCase>()
    factory<PingWSUseCase>()
    factory<ClawActionUseCase>()
    // Imported from the splash package yet grouped with the claw bindings; the grouping has no
    // effect, because Koin resolves by type alone.
    factory<ClearSessionParamsUseCase>()
    factory<IncrementSessionTriesUseCase>()

    factory<ShouldAskReviewUseCase>()
    factory<ReviewAskedUseCase>()

    factory<GetOfferStartTsUseCase>()
    factory<GetIsOfferAvailableUseCase>()
    factory<SetOfferAvailableTsUseCase>()
    factory<SetWinOfferTriggerUseCase>()

    factory<GetCategoriesUseCase>()
    factory<GetPrizeDetailsUseCase>()
    factory<GamePlayedUseCase>()

    factory<GetSoundSettingUseCase>()
    factory<SetSoundSettingUseCase>()

    factory<GetLastAskedUpdateVersionUseCase>()
    factory<SetLastAskedUpdateVersionUseCase>()

    factory<GetDeliveryCostUseCase>()
    factory<GetGeoIpUseCase>()

    // Getter and setter for the start timestamp follow the same rule as the SKU pair: they share
    // data only through a common dependency.
    factory<GetDailyBonusStartTsUseCase>()
    factory<SetDailyBonusStartTsUseCase>()
    factory<GetDailyBonusInfoUseCase>()
    // Comes from the profile package but sits in this group; it is still found by its type
    // wherever it is requested.
    factory<IsWelcomeReceivedUseCase>()
    factory<CollectDailyBonusUseCase>()
    factory<GetDailyBonusHistoryUseCase>()
    factory<GetExpiringPrizeUseCase>()

    factory<SignUpUseCase>()
    factory<ConfirmEmailUseCase>()
    factory<ResendConfirmationCodeUseCase>()
    factory<IsUserAuthedUseCase>()
    factory<GetPasswordChangeCodeUseCase>()
    // Password change and sign-in go through helpers that receive the call-site parameters, unlike
    // the reflective sign-up and confirmation entries just above.
    factory { ChangePwdUseCaseFactory(this, it) }
    factory { SignInUseCaseFactory(this, it) }

    // A factory lambda runs again on every resolution, so this helper is called once for each get
    // or inject of what it builds.
    factory { PostMagnumUseCaseFactory(this, it) }
}
