/*
 * Email and password for signing in, both empty by default.
 */
package com.bridatia.claw.feature.auth.model

data class SignInData(
    val email: String = "",
    val pwd: String = "",
)
