/*
 * Body of AuthApi.signIn: the login and password to check.
 */
package com.bridatia.remote.api.auth.request

data class SignInBody(
    val login: String,
    val password: String
)
