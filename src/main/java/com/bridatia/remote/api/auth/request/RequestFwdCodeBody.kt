/*
 * Body that asks the auth service to send a code to this e-mail.
 */
package com.bridatia.remote.api.auth.request

data class RequestFwdCodeBody(
    val email: String
)
