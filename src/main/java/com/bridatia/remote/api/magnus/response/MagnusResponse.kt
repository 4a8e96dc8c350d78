/*
 * Reply body of postMagnusInfo; success is nullable, so a missing value differs from false.
 */
package com.bridatia.remote.api.magnus.response

data class MagnusResponse(
    val success: Boolean?
)
