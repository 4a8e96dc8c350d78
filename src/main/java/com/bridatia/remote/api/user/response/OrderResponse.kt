/*
 * Holds only a nullable Long id, so an order may lack one.
 */
package com.bridatia.remote.api.user.response

data class OrderResponse(
    val id: Long?
)
