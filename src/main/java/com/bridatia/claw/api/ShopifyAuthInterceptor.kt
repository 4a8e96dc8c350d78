package com.bridatia.claw.api

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the store API's access-token header to every Shopify request.
 */
class ShopifyAuthInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header(ACCESS_TOKEN_HEADER, ACCESS_TOKEN)
            .build()
        return chain.proceed(request)
    }

    companion object {
        private const val ACCESS_TOKEN_HEADER = "X-Shopify-Access-Token"
        // Placeholder: the real store access token is not part of the project.
        private const val ACCESS_TOKEN = "YOUR_SHOPIFY_ACCESS_TOKEN"
    }
}
