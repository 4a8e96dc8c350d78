/*
 * Registers a Koin module for the networking and data layer: Gson, the OkHttp client and
 * interceptors, API types, remote and local data sources, repositories and a few managers. Each
 * definition passes its scope and parameters to a matching factory object, which takes its own
 * dependencies from that scope. The order of these lines therefore does not set the construction
 * order, because Koin builds each instance only when it is first requested. Definitions declared
 * with single give one shared instance per Koin container, while those declared with factory give
 * a new instance on every lookup.
 */
package com.bridatia.claw.di

import com.bridatia.claw.api.AuthInterceptor
import com.bridatia.claw.feature.address.DeviceCountryRevealer
import com.bridatia.claw.feature.claw.repo.GameRepository
import com.bridatia.claw.feature.coins.repo.PurchaseRepository
import com.bridatia.claw.feature.profile.repo.UserLocalDataSource
import com.bridatia.claw.feature.profile.repo.UserRepository
import com.bridatia.claw.feature.push.PushCampaignManager
import com.bridatia.claw.feature.rooms.repo.PrizesRepository
import com.bridatia.claw.feature.sound.SoundManager
import com.bridatia.claw.websocket.WSServiceProvider
import com.bridatia.remote.api.auth.AuthApi
import com.bridatia.remote.api.game.GameApi
import com.bridatia.remote.api.geoip.GeoIpApi
import com.bridatia.remote.api.magnus.MagnusApi
import com.bridatia.remote.api.shopify.ShopifyApi
import com.bridatia.remote.api.showcase.ShowCaseApi
import com.bridatia.remote.api.user.UserApi
import com.bridatia.remote.datasource.auth.AuthRemoteDataSource
import com.bridatia.remote.datasource.game.GameRemoteDataSource
import com.bridatia.remote.datasource.prizes.PrizesRemoteDataSource
import com.bridatia.remote.datasource.user.UserRemoteDataSource
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module

val remoteModule = module {
    single<Gson> { GsonFactory(this, it) }
    // Declared with factory, so each component that asks for a logging interceptor gets its own
    // instance rather than a shared one.
    factory<HttpLoggingInterceptor> { HttpLoggingInterceptorFactory(this, it) }
    factory<AuthInterceptor> { AuthInterceptorFactory(this, it) }
    single<OkHttpClient> { OkHttpClientFactory(this, it) }
    single<AuthApi> { AuthApiFactory(this, it) }
    single<AuthRemoteDataSource> { AuthRemoteDataSourceFactory(this, it) }
    single<UserApi> { UserApiFactory(this, it) }
    single<ShopifyApi> { ShopifyApiFactory(this, it) }
    single<UserLocalDataSource> { UserLocalDataSourceFactory(this, it) }
    single<UserRemoteDataSource> { UserRemoteDataSourceFactory(this, it) }
    // When this module is loaded, scope.get<UserRepository>() in the use-case factories returns
    // this one instance, so all those use cases share a single repository.
    single<UserRepository> { UserRepositoryFactory(this, it) }
    single<PurchaseRepository> { PurchaseRepositoryFactory(this, it) }
    single<ShowCaseApi> { ShowCaseApiFactory(this, it) }
    single<PrizesRemoteDataSource> { PrizesRemoteDataSourceFactory(this, it) }
    single<PrizesRepository> { PrizesRepositoryFactory(this, it) }
    // Also declared with factory, so each injection point gets a separate WSServiceProvider
    // object.
    factory<WSServiceProvider> { WSServiceProviderFactory(this, it) }
    single<GameApi> { GameApiFactory(this, it) }
    single<GameRemoteDataSource> { GameRemoteDataSourceFactory(this, it) }
    single<GameRepository> { GameRepositoryFactory(this, it) }
    single<PushCampaignManager> { PushCampaignManagerFactory(this, it) }
    single<SoundManager> { SoundManagerFactory(this, it) }
    single<GeoIpApi> { GeoIpApiFactory(this, it) }
    single<DeviceCountryRevealer> { DeviceCountryRevealerFactory(this, it) }
    single<MagnusApi> { MagnusApiFactory(this, it) }
}
