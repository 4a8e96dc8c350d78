/*
 * Assembles SplashViewModel from sixteen dependencies resolved by type from the calling Koin
 * scope: billing and purchase use cases, auth and registration, profile fetch and version upgrade,
 * session and user data clearing, sound setting, ref id and last-asked update version lookups,
 * plus Analytics. Arguments are evaluated in source order, so BillingManager is resolved first and
 * SetLastAskedUpdateVersionUseCase last.
 */
package com.bridatia.claw.di

import com.bridatia.claw.analytics.Analytics
import com.bridatia.claw.billing.BillingManager
import com.bridatia.claw.feature.coins.usecase.PostMagnumUseCase
import com.bridatia.claw.feature.coins.usecase.SavePurchaseSkuUseCase
import com.bridatia.claw.feature.coins.usecase.VerifyPurchaseUseCase
import com.bridatia.claw.feature.profile.usecase.FetchProfileUseCase
import com.bridatia.claw.feature.profile.usecase.GetSoundSettingUseCase
import com.bridatia.claw.feature.profile.usecase.UpgradeProfileVersionUseCase
import com.bridatia.claw.feature.splash.usecase.AuthUseCase
import com.bridatia.claw.feature.splash.usecase.ClearSessionParamsUseCase
import com.bridatia.claw.feature.splash.usecase.ClearUserDataUseCase
import com.bridatia.claw.feature.splash.usecase.GetLastAskedUpdateVersionUseCase
import com.bridatia.claw.feature.splash.usecase.GetRefIdUseCase
import com.bridatia.claw.feature.splash.usecase.IsOnboardingPassedUseCase
import com.bridatia.claw.feature.splash.usecase.RegisterUseCase
import com.bridatia.claw.feature.splash.usecase.SetLastAskedUpdateVersionUseCase
import com.bridatia.claw.feature.splash.vm.SplashViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * As an object implementing the Koin definition function type, it has no fields; each invoke
 * builds a fresh SplashViewModel, and failing to resolve any one of the sixteen types aborts
 * construction with a Koin exception. PostMagnumUseCase is requested by type, so whatever
 * definition is registered for it, such as one built by PostMagnumUseCaseFactory, is what this
 * view model receives.
 */
internal object SplashViewModelFactory : (Scope, DefinitionParameters) -> SplashViewModel {
    /**
     * Analytics comes from the single definition in UtilsModuleDefinition and is the same
     * instance used app-wide.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): SplashViewModel =
        SplashViewModel(
            billingManager = scope.get(BillingManager::class, null, null),
            verifyPurchaseUseCase = scope.get(VerifyPurchaseUseCase::class, null, null),
            savePurchaseSkuUseCase = scope.get(SavePurchaseSkuUseCase::class, null, null),
            postMagnumUseCase = scope.get(PostMagnumUseCase::class, null, null),
            authUseCase = scope.get(AuthUseCase::class, null, null),
            registerUseCase = scope.get(RegisterUseCase::class, null, null),
            fetchProfileUseCase = scope.get(FetchProfileUseCase::class, null, null),
            upgradeProfileVersionUseCase = scope.get(UpgradeProfileVersionUseCase::class, null, null),
            isOnboardingPassedUseCase = scope.get(IsOnboardingPassedUseCase::class, null, null),
            clearSessionParamsUseCase = scope.get(ClearSessionParamsUseCase::class, null, null),
            clearUserDataUseCase = scope.get(ClearUserDataUseCase::class, null, null),
            analytics = scope.get(Analytics::class, null, null),
            getSoundSettingUseCase = scope.get(GetSoundSettingUseCase::class, null, null),
            getRefIdUseCase = scope.get(GetRefIdUseCase::class, null, null),
            getLastAskedUpdateVersionUseCase = scope.get(GetLastAskedUpdateVersionUseCase::class, null, null),
            setLastAskedUpdateVersionUseCase = scope.get(SetLastAskedUpdateVersionUseCase::class, null, null),
        )
}
