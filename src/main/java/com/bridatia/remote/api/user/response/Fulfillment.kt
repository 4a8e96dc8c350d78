/*
 * Groups a shipment_status of type ShipmentStatus with a Status value.
 */
package com.bridatia.remote.api.user.response

data class Fulfillment(
    val shipment_status: ShipmentStatus,
    val status: Status
)
