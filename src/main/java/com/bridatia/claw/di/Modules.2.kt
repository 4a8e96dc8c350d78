/*
 * Declares Koin modules and builds the HTTP stack, where interceptors feed OkHttp clients and each
 * client is wrapped in a Retrofit instance bound to one API interface. The provide functions take
 * their inputs as parameters, so a caller must build them in order: interceptors first, then a
 * client, then the service. Backend services share BASE_URL and each adds https and its own port.
 * Third-party services use fixed full URLs instead.
 */
package com.bridatia.claw.di

import co.infinum.retromock.Retromock
import com.bridatia.claw.api.AuthInterceptor
import com.bridatia.claw.api.ShopifyAuthInterceptor
import com.bridatia.claw.billing.BillingManager
import com.bridatia.claw.feature.profile.repo.UserLocalDataSource
import com.bridatia.claw.utils.logger.ReleaseLogger
import com.bridatia.remote.api.auth.AuthApi
import com.bridatia.remote.api.game.GameApi
import com.bridatia.remote.api.geoip.GeoIpApi
import com.bridatia.remote.api.magnus.MagnusApi
import com.bridatia.remote.api.mock.MockApi
import com.bridatia.remote.api.shopify.ShopifyApi
import com.bridatia.remote.api.showcase.ShowCaseApi
import com.bridatia.remote.api.user.UserApi
import com.bridatia.remote.base.Logger
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

const val BASE_URL = "backend.service.example"

val viewModelModule =
    module {
        viewModelModuleDeclaration()
    }

val loggerModule =
    module {
        // Bound as a single under the Logger interface, so every Logger injection receives the
        // same ReleaseLogger instance.
        single<Logger> { ReleaseLogger() }
    }

val billingModule =
    module {
        // get() resolves BillingManager's one constructor argument from the Koin graph by type,
        // and single keeps one shared manager.
        single { BillingManager(get()) }
    }


val utilsModule =
    module {
        utilsModuleDeclaration()
    }

fun provideLoggingInterceptor(): HttpLoggingInterceptor {
    val interceptor = HttpLoggingInterceptor()
    // At Level NONE the interceptor passes every request and response through without logging
    // anything, even though it stays in the client chains.
    interceptor.level = HttpLoggingInterceptor.Level.NONE
    return interceptor
}

fun provideAuthHeaderInterceptor(localDataSource: UserLocalDataSource): AuthInterceptor = AuthInterceptor(localDataSource)

fun provideDefaultOkHttpClient(
    authInterceptor: AuthInterceptor,
    loggingInterceptor: HttpLoggingInterceptor
): OkHttpClient {
    // callTimeout limits the whole call to 30 s on top of the per-phase limits. Application
    // interceptors run in the order they are added, so the logging interceptor sees each request
    // after AuthInterceptor has changed it.
    val builder = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .callTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(authInterceptor)
        .addInterceptor(loggingInterceptor)
    return builder.build()
}

fun provideSocketHttpClient(loggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
    // No timeouts are set here, so OkHttp's defaults apply: 10 s each for connect, read and write,
    // and no overall call timeout.
    val builder = OkHttpClient.Builder()
        .addInterceptor(loggingInterceptor)
    return builder.build()
}

// Shopify requests only carry the shop auth interceptor, no logging
fun provideShopifyHttpClient(loggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
    val builder = OkHttpClient.Builder()
        .addInterceptor(ShopifyAuthInterceptor())
    return builder.build()
}

fun provideAuthService(okHttpClient: OkHttpClient): AuthApi {
    // Retrofit tries converters in the order they are added, so Scalars handles String and
    // primitive bodies and everything else falls to Gson. Swapping the two would let Gson parse
    // String types as JSON.
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl("https://$BASE_URL:44310/")
        .client(okHttpClient)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    return retrofit.create(AuthApi::class.java)
}

fun provideUserService(okHttpClient: OkHttpClient): UserApi {
    // Uses port 44330, the same as the showcase and mock services, so all three reach the same
    // host and port.
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl("https://$BASE_URL:44330/")
        .client(okHttpClient)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    return retrofit.create(UserApi::class.java)
}

fun provideShowcaseService(okHttpClient: OkHttpClient): ShowCaseApi {
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl("https://$BASE_URL:44330/")
        .client(okHttpClient)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    return retrofit.create(ShowCaseApi::class.java)
}

fun provideGameService(okHttpClient: OkHttpClient): GameApi {
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl("https://$BASE_URL:44350/")
        .client(okHttpClient)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    return retrofit.create(GameApi::class.java)
}

fun provideShopifyService(okHttpClient: OkHttpClient): ShopifyApi {
    // With no scalars converter, Gson converts every body and response type here as JSON, and the
    // geo-IP and Magnus providers work the same way.
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl("https://store.example/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    return retrofit.create(ShopifyApi::class.java)
}

fun provideGeoIpService(okHttpClient: OkHttpClient): GeoIpApi {
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl("http://ip-api.com/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    return retrofit.create(GeoIpApi::class.java)
}

fun provideMagnusService(okHttpClient: OkHttpClient): MagnusApi {
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl("https://subscriptions.example/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    return retrofit.create(MagnusApi::class.java)
}

fun provideMockService(okHttpClient: OkHttpClient): MockApi {
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl("https://$BASE_URL:44330/")
        .client(okHttpClient)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()


    // Retromock wraps the Retrofit instance built above, and MockApi comes from retromock.create
    // rather than retrofit.create, so its calls go through Retromock's proxy.
    val retromock = Retromock.Builder()
        .retrofit(retrofit)
        .build()

    return retromock.create(MockApi::class.java)
}
