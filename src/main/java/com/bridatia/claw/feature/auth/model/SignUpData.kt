/*
 * Sign-up form values: email, password and confirmation, empty by default.
 */
package com.bridatia.claw.feature.auth.model

data class SignUpData(
    val email: String = "",
    val pwd: String = "",
    val pwdConfirm: String = "",
)
