package com.bridatia.remote.api.auth

import com.bridatia.remote.api.auth.request.ChangePwdBody
import com.bridatia.remote.api.auth.request.PostTokenBody
import com.bridatia.remote.api.auth.request.RequestFwdCodeBody
import com.bridatia.remote.api.auth.request.SignInBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Auth service (port 44310). A token comes back as the raw response text ("<scheme> <token>").
 */
interface AuthApi {

    @GET("/api/auth/token/check")
    suspend fun checkToken(): Response<Void>

    /**
     * Not wrapped in Response: a non-2xx status throws, and the text is the new token.
     */
    @POST("/api/auth/token")
    suspend fun postToken(@Body body: PostTokenBody): String

    @POST("/api/auth/password/code")
    suspend fun resendConfirmationCode(@Body body: RequestFwdCodeBody): Response<Void>

    @POST("/api/auth/password/change")
    suspend fun changePwd(@Body body: ChangePwdBody): Response<Void>

    @POST("/api/auth/signin")
    suspend fun signIn(@Body body: SignInBody): Response<String>
}
