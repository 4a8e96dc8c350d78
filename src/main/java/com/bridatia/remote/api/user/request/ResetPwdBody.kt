/*
 * Holds a new password, its repeated copy and a confirmation code, all non-null.
 */
package com.bridatia.remote.api.user.request

data class ResetPwdBody (
        val password: String,
        val passwordConfirm: String,
        val confirmationCode: String
)
