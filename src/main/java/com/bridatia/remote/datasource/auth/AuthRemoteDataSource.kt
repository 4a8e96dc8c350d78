/*
 * Thin remote layer over AuthApi that builds request bodies from plain arguments. Most calls are
 * wrapped in getResult from BaseDataSource, but registerDevice calls the API directly and returns
 * its String, so its failures come straight from postToken rather than through getResult.
 */
package com.bridatia.remote.datasource.auth

import com.bridatia.remote.api.BaseDataSource
import com.bridatia.remote.api.auth.AuthApi
import com.bridatia.remote.api.auth.request.ChangePwdBody
import com.bridatia.remote.api.auth.request.PostTokenBody
import com.bridatia.remote.api.auth.request.RequestFwdCodeBody
import com.bridatia.remote.api.auth.request.SignInBody

class AuthRemoteDataSource(
    private val authApi: AuthApi
) : BaseDataSource() {

    /**
     * Takes no arguments and passes nothing of its own to the API call.
     */
    suspend fun checkToken() = getResult { authApi.checkToken() }

    suspend fun registerDevice(hid: String, refId: String?): String {
        // The two integer fields are fixed at 1 for every registration; refId may be null and is
        // passed through unchanged.
        val postTokenBody = PostTokenBody(hid, 1, 1, refId)
        return authApi.postToken(postTokenBody)
    }

    suspend fun requestForgotPwdCode(email: String) =
            getResult { authApi.resendConfirmationCode(RequestFwdCodeBody(email)) }

    /**
     * All four values go into ChangePwdBody in this order, with code last.
     */
    suspend fun changePwd(
        email: String,
        pwd: String,
        pwdConfirm: String,
        code: String
    ) = getResult { authApi.changePwd(ChangePwdBody(email, pwd, pwdConfirm, code)) }

    suspend fun signIn(email: String, pwd: String) =
            getResult { authApi.signIn(SignInBody(email, pwd)) }

}
