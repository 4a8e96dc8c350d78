/*
 * The error part of a response: numeric code, message and optional data text.
 */
package com.bridatia.remote.rpc

class ResponseError(val code: Long, val message: String, val data: String? = null)
