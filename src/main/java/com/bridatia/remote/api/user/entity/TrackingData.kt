/*
 * Pairs a required status with a shipment status that may be null.
 */
package com.bridatia.remote.api.user.entity

import com.bridatia.remote.api.user.response.ShipmentStatus
import com.bridatia.remote.api.user.response.Status

data class TrackingData(
    val shipmentStatus: ShipmentStatus?,
    val status: Status
)
