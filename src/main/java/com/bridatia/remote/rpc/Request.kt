/*
 * Holds a JSON-RPC method, optional id and params. The factories build MethodRequest objects,
 * leaving the id null when params are given.
 */
package com.bridatia.remote.rpc

abstract class Request<T>(
    val method: String,
    val id: Int? = null,
    val params: T? = null
) : JsonRpc() {
    companion object {
        fun <T> getMethodRequest(method: String, params: T): MethodRequest<T> {
            return MethodRequest(method, null, params)
        }

        /**
         * Builds an id-only request with null params, typed Any.
         */
        fun getMethodRequest(method: String, id: Int): MethodRequest<Any> {
            return MethodRequest(method, id)
        }

        /**
         * Same as the id-only factory, with the method fixed to "Ping".
         */
        fun getPingRequest(id: Int): MethodRequest<Any>{
            return MethodRequest("Ping", id)
        }
    }
}
