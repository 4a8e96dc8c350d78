/*
 * A concrete request that passes its method, id and params straight to Request.
 */
package com.bridatia.remote.rpc

class MethodRequest<T>(method: String, id: Int? = null, params: T? = null):
    Request<T>(method, id, params)
