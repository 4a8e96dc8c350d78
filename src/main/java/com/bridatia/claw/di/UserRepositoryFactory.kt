/*
 * Constructs the UserRepository for Koin from the Android context, the auth and user data sources,
 * five mappers, the push campaign manager and analytics, all taken from the resolving scope.
 * Parameters passed at resolution are ignored. Every dependency is looked up again on each invoke,
 * so whether instances are shared depends on their own definitions.
 */
package com.bridatia.claw.di

import com.bridatia.claw.analytics.Analytics
import com.bridatia.claw.api.mapper.DailyBonusMapper
import com.bridatia.claw.api.mapper.ProfileMapper
import com.bridatia.claw.api.mapper.TrackingDataMapper
import com.bridatia.claw.api.mapper.TransactionMapper
import com.bridatia.claw.api.mapper.WonPrizeMapper
import com.bridatia.claw.feature.profile.repo.UserLocalDataSource
import com.bridatia.claw.feature.profile.repo.UserRepository
import com.bridatia.claw.feature.push.PushCampaignManager
import com.bridatia.remote.datasource.auth.AuthRemoteDataSource
import com.bridatia.remote.datasource.user.UserRemoteDataSource

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserRepositoryFactory : (Scope, DefinitionParameters) -> UserRepository {
    /**
     * scope.androidContext() works only when the Koin application was started with an Android
     * context; otherwise resolving this repository fails before any other dependency is fetched.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserRepository {
        // wonPrizeMapper is resolved as WonPrizeMapper, not PrizeMapper. Every mapper here comes from
        // mapperModule, so that module must be loaded before this repository is requested.
        return UserRepository(
            context = scope.androidContext(),
            authRemoteSource = scope.get<AuthRemoteDataSource>(),
            userLocalSource = scope.get<UserLocalDataSource>(),
            userRemoteSource = scope.get<UserRemoteDataSource>(),
            profileMapper = scope.get<ProfileMapper>(),
            transactionMapper = scope.get<TransactionMapper>(),
            wonPrizeMapper = scope.get<WonPrizeMapper>(),
            trackingDataMapper = scope.get<TrackingDataMapper>(),
            dailyBonusMapper = scope.get<DailyBonusMapper>(),
            pushCampaignManager = scope.get<PushCampaignManager>(),
            analytics = scope.get<Analytics>()
        )
    }
}
