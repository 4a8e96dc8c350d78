package com.bridatia.claw.api.mapper

import com.bridatia.remote.api.user.entity.TrackingData
import com.bridatia.remote.api.user.response.OrderTrackingResponse

/**
 * Tracking data comes from the order's first fulfillment; an order with none yet gives null.
 */
class TrackingDataMapper {

    fun map(response: OrderTrackingResponse): TrackingData? =
        response.order.fulfillments.firstOrNull()?.let { fulfillment ->
            TrackingData(
                shipmentStatus = fulfillment.shipment_status,
                status = fulfillment.status
            )
        }
}
