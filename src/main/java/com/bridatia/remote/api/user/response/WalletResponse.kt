/*
 * Response that carries a single wallet value as a Long.
 */
package com.bridatia.remote.api.user.response

data class WalletResponse(
    val wallet: Long
)
