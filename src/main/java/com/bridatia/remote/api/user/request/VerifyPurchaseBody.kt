/*
 * Product id, purchase token and application type are required, while the prize id and position
 * may be null.
 */
package com.bridatia.remote.api.user.request

data class VerifyPurchaseBody (
        val productId: String,
        val purchaseToken: String,
        val applicationType: Int,
        val prizeId: String?,
        val prizePosition: Int?
)
