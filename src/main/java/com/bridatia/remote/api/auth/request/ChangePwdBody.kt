/*
 * Body of a password change: e-mail, new password twice, and the confirmation code.
 */
package com.bridatia.remote.api.auth.request

data class ChangePwdBody(
    val email: String,
    val password: String,
    val passwordConfirm: String,
    val confirmationCode: String
)
