/*
 * One purchase record carried by PostMagnusBody; currency defaults to USD and isOneTimePayment to
 * true.
 */
package com.bridatia.remote.api.magnus.entity

data class MagnusTransaction(
    val productId: String?,
    val currency: String? = "USD",
    val purchaseToken: String?,
    val orderId: String?,
    val revenue: Float,
    val countryCode: String?,
    val isOneTimePayment: Boolean = true
)
