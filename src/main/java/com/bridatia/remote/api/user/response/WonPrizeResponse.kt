/*
 * One won prize with its id, exchange price, integer status and type codes, Shopify order id and
 * expiry flag, where name, image and expiry time may be null.
 */
package com.bridatia.remote.api.user.response

data class WonPrizeResponse(
    val id: String,
    val exchangePrice: Long,
    val name: String?,
    val imageUri: String?,
    val status: Int,
    val createdAt: String,
    val shopifyOrderId: Long,
    val prizeType: Int,
    val expiresAt: String?,
    val isExpired: Boolean,
)
