// Stand-in for the Amplitude Android SDK (com.amplitude.api): only the members the app calls. Amplitude's servers are
// not reachable here: an initialised client writes its events, user properties and revenue to the Android log;
// before initialize() events are dropped, as the SDK drops them.
package com.amplitude.api

import android.app.Application
import android.content.Context
import android.util.Log
import org.json.JSONObject

class Revenue {
    private var productId: String? = null
    private var price: Double? = null
    private var quantity = 1

    fun setProductId(productId: String) = apply { this.productId = productId }

    fun setPrice(price: Double) = apply { this.price = price }

    fun setQuantity(quantity: Int) = apply { this.quantity = quantity }

    internal fun toJson(): JSONObject? {
        val p = price ?: return null
        return JSONObject().put("\$productId", productId).put("\$price", p).put("\$quantity", quantity)
    }
}

class AmplitudeClient internal constructor() {
    private var apiKey: String? = null

    var userId: String? = null

    fun initialize(context: Context, apiKey: String): AmplitudeClient = apply { this.apiKey = apiKey }

    fun enableForegroundTracking(app: Application): AmplitudeClient = this

    fun setUserProperties(userProperties: JSONObject) {
        record("\$identify", JSONObject().put("\$set", userProperties))
    }

    fun logEvent(eventType: String, eventProperties: JSONObject?) {
        record(eventType, eventProperties)
    }

    fun logRevenueV2(revenue: Revenue) {
        val json = revenue.toJson()
        if (json == null) Log.w(TAG, "Invalid revenue: a price is required") else record("revenue_amount", json)
    }

    private fun record(eventType: String, properties: JSONObject?) {
        if (apiKey.isNullOrEmpty()) {
            Log.e(TAG, "Client is not initialised: $eventType dropped")
            return
        }
        Log.d(TAG, "event '$eventType' user=$userId $properties")
    }

    private companion object {
        const val TAG = "Amplitude"
    }
}

object Amplitude {
    private val instance = AmplitudeClient()

    @JvmStatic
    fun getInstance(): AmplitudeClient = instance
}
