/*
 * Lists shipment stages that Gson reads from lowercase JSON strings.
 */
package com.bridatia.remote.api.user.response

import com.google.gson.annotations.SerializedName

enum class ShipmentStatus {
    @SerializedName("ordered")
    ORDERED,
    /**
     * The constant names differ from the wire values here: "order_ready" becomes READY, and below,
     * "out_for_delivery" becomes DELIVERY.
     */
    @SerializedName("order_ready")
    READY,
    @SerializedName("in_transit")
    IN_TRANSIT,
    @SerializedName("out_for_delivery")
    DELIVERY,
    @SerializedName("delivered")
    DELIVERED
}
