/*
 * Carries the wallet balance and VIP flag returned for a purchase.
 */
package com.bridatia.remote.api.user.response

data class PurchaseResponse(
    val wallet: Long,
    val isVip: Boolean,
)
