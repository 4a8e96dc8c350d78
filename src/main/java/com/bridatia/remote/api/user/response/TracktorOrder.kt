/*
 * Response body whose only content is a list of Fulfillment entries.
 */
package com.bridatia.remote.api.user.response

data class TracktorOrder(
    val fulfillments: List<Fulfillment>
)
