/*
 * Base for JSON-RPC messages: Gson serializes the fixed "2.0" version field.
 */
package com.bridatia.remote.rpc

import com.google.gson.annotations.SerializedName

open class JsonRpc {
    @SerializedName("jsonrpc")
    private val jsonRpc: String = "2.0"
}
