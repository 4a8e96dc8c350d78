package com.bridatia.claw.api

import com.bridatia.claw.feature.profile.repo.UserLocalDataSource
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the stored token as the Authorization header. The token is kept exactly as the server
 * returned it ("<scheme> <token>"), so it is sent unchanged. Requests go out without the header
 * while no token is stored.
 */
class AuthInterceptor(private val localDataSource: UserLocalDataSource) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = localDataSource.token
        if (token.isNullOrEmpty()) return chain.proceed(chain.request())

        val request = chain.request().newBuilder()
            .header(AUTHORIZATION_HEADER, token)
            .build()
        return chain.proceed(request)
    }

    companion object {
        private const val AUTHORIZATION_HEADER = "Authorization"
    }
}
