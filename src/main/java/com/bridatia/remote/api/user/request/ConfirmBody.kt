/*
 * Holds the single non-null confirmation code sent with a confirmation request.
 */
package com.bridatia.remote.api.user.request

data class ConfirmBody (
        val confirmationCode: String
)
