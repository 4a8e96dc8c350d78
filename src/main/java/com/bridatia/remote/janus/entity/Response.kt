/*
 * Models a decoded Janus reply and classifies it by whether it carries a data id, is a success, or
 * acknowledges a detach.
 */
package com.bridatia.remote.janus.entity

import com.google.gson.JsonObject

data class Response(
    val janus: String?,
    val transaction: String?,
    val sessionId: String,
    val data: Data?,
    val error: String?,
    val jsep: JsonObject
) {
    /**
     * Matches Data.DEFAULT_VALUE, so a default id counts as absent.
     */
    fun isDataWithId() = this.data != null && this.data.id != -1L

    fun isSuccess() = janus == JANUS_ACK

    fun isSuccessfulDetach(): Boolean {
        // True only for a success reply whose transaction is the one JanusDetachOperation sends.
        return this.transaction == DETACH_FROM_STREAM && isSuccess()
    }

    companion object {
        const val JANUS_ACK = "success"
        const val JANUS_EVENT = "event"
        const val JANUS_SUCCESS = "success"

        const val DETACH_FROM_STREAM = "detachFromStreamingPlugin"
    }
}
