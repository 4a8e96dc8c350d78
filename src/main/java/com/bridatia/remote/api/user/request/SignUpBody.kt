/*
 * Holds the login, password and repeated password for sign-up, all non-null.
 */
package com.bridatia.remote.api.user.request

data class SignUpBody (
        val login: String,
        val password: String,
        val passwordConfirm: String
)
