/*
 * A response carrying either a raw Gson result or an error, with a string id.
 */
package com.bridatia.remote.rpc

import com.google.gson.JsonElement

class Response(
    val result: JsonElement? = null,
    val error: ResponseError? = null,
    val id: String? = null
) : JsonRpc()
