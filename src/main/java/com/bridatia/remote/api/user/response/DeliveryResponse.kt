/*
 * Pairs a nullable error string with a nullable ShopifyOrderResponse result; either may be absent.
 */
package com.bridatia.remote.api.user.response

data class DeliveryResponse(
    val err: String?,
    val result: ShopifyOrderResponse?,
)
