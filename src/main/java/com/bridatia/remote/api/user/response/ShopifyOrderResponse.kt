/*
 * Wraps one order, which stays null when the JSON omits it.
 */
package com.bridatia.remote.api.user.response

data class ShopifyOrderResponse(
    val order: OrderResponse?,
)
