// Stand-in for the third-party services the app calls (see StandInBackend): Shopify countries
// (store.example), Magnus revenue reports (subscriptions.example) and Tracktor order tracking
// (www.theshoppad.com) on port 443, and ip-api.com's geo-IP on port 80; all answer from StandInState.
package com.bridatia.standin

import com.bridatia.standin.StandInState.Companion.dateTracktor
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

internal class ThirdPartyRoutes(private val state: StandInState) {

    private val tracktorPath = Regex("/apps/tracktor/api/admin/([^/]+)/orders/(\\d+)\\.json")

    /** Port 443: one listener, told apart by the Host header. */
    fun handleHttps(call: Call): MockResponse = synchronized(state) {
        // No access token is checked for the store host, unlike Shopify's Admin API, which refuses
        // a call without an X-Shopify-Access-Token header; the countries here also carry no tax or
        // tax_name fields.
        when (call.host) {
            "store.example" -> when ("${call.method} ${call.path}") {
                "GET /admin/api/2021-04/countries.json" -> json(mapOf("countries" to state.countries.map { c ->
                    mapOf("id" to c.id, "name" to c.name, "code" to c.code,
                        "provinces" to c.provinces.map { mapOf("id" to it.id, "name" to it.name, "code" to it.code) })
                }))
                else -> fail(404, "Not Found")
            }
            "subscriptions.example" -> when ("${call.method} ${call.path}") {
                "POST /api/transaction/" -> magnus(call)
                else -> fail(404, "Not Found")
            }
            "www.theshoppad.com" -> {
                val match = tracktorPath.matchEntire(call.path)
                if (call.method != "GET" || match == null) fail(404, "Not Found")
                if (call.header("x-api-key").isNullOrBlank()) fail(401, "missing x-api-key")
                tracktor(match.groupValues[2].toLong())
            }
            else -> fail(421, "no stand-in for host ${call.host}")
        }
    }

    /** Port 80: ip-api.com. */
    fun handleHttp(call: Call): MockResponse {
        if (call.host != "ip-api.com") fail(421, "no stand-in for host ${call.host}")
        if (call.method != "GET" || call.path != "/json") fail(404, "Not Found")
        // Only status, country and countryCode are given, unlike ip-api.com, whose /json answer
        // also carries region, city, zip, coordinates, timezone, ISP and the queried IP; a lookup
        // of another address at /json/<ip> gives 404 here.
        return json(mapOf("status" to "success", "country" to state.geoCountry, "countryCode" to state.geoCountryCode))
    }

    /** success only for a complete report of a purchase the backend verified. */
    private fun magnus(call: Call): MockResponse {
        val transaction = call.json.get("transaction")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val productId = call.str("productId", transaction)
        val token = call.str("purchaseToken", transaction)
        val revenue = call.str("revenue", transaction)?.toDoubleOrNull() ?: 0.0
        val verified = state.purchases.any { it.purchaseToken == token && it.productId == productId }
        val success = !productId.isNullOrEmpty() && !token.isNullOrEmpty() && revenue > 0 && verified
        state.magnusReports += MagnusReport(productId, token, call.str("orderId", transaction), revenue, success)
        return json(mapOf("success" to success))
    }

    /** The order as Tracktor shows it, its statuses reached by now (StandInState.trackingTimeline). */
    private fun tracktor(shopifyOrderId: Long): MockResponse {
        val order = state.orders.firstOrNull { it.shopifyOrderId == shopifyOrderId } ?: fail(404, "Not Found")
        val reached = state.trackingTimeline(order)
        val stage = reached.last().first
        val labels = linkedMapOf("ordered" to "Ordered", "order_ready" to "Order Ready", "in_transit" to "In Transit",
            "out_for_delivery" to "Out for Delivery", "delivered" to "Delivered", "exception" to "Exception")
        fun entry(e: Triple<String, String, Long>) = mapOf("message" to e.second, "datetime" to dateTracktor(e.third),
            "tracking_location" to null, "is_custom" to false)
        val statuses = labels.mapValues { (key, label) ->
            val all = reached.filter { it.first == key }.map(::entry)
            mapOf("label" to label, "all" to all, "latest" to (all.lastOrNull() ?: emptyList<Any>()))
        }
        val name = "#${shopifyOrderId % 10_000}"
        val lineItem = mapOf("name" to order.prizeName, "title" to order.prizeName, "quantity" to 1,
            "requires_shipping" to (order.prizeType != 1), "id" to shopifyOrderId * 3)
        val fulfillment = linkedMapOf(
            "order_id" to shopifyOrderId, "order_name" to name, "carrier" to "UNKNOWN",
            "tracking_number" to "SI$shopifyOrderId", "fulfillment_status" to "success",
            "shipment_status" to stage, "exception_status" to null, "line_items" to listOf(lineItem),
            "latest_status" to mapOf("key" to stage, "label" to labels[stage], "message" to reached.last().second,
                "datetime" to dateTracktor(reached.last().third)),
            "status" to statuses,
        )
        return json(mapOf("order" to linkedMapOf(
            "order_id" to shopifyOrderId, "order_name" to name, "order_email" to order.email,
            "order_phone" to order.phone, "order_created_at" to dateTracktor(order.createdAt),
            "customer_first_name" to order.firstName, "customer_last_name" to order.lastName,
            "customer_full_name" to listOfNotNull(order.firstName, order.lastName).joinToString(" "),
            "line_item_count" to 1, "statuses" to listOf(stage), "exception_statuses" to emptyList<String>(),
            "days_since_ordered" to (state.now() - order.createdAt) / StandInState.DAY,
            "shipping_city" to order.city, "shipping_province" to order.state, "shipping_country" to order.country,
            "shipping_country_code" to order.countryCode, "line_items" to listOf(lineItem),
            "fulfillment_status" to if (stage == "delivered") "fulfilled" else "unfulfilled",
            "fulfillments" to listOf(fulfillment),
        )))
    }
}
