/*
 * Wraps a single delivery cost, expressed in coins as a Long.
 */
package com.bridatia.remote.api.user.response

data class DeliveryCostResponse(
    val deliveryCostInCoins: Long,
)
