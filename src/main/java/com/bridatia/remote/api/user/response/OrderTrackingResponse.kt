/*
 * Wraps a single TracktorOrder under the non-null order field.
 */
package com.bridatia.remote.api.user.response

data class OrderTrackingResponse(
    val order: TracktorOrder
)
