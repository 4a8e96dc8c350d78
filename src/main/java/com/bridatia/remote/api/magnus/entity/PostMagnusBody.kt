/*
 * Request body for postMagnusInfo, wrapping one MagnusTransaction with optional device and
 * attribution identifiers.
 */
package com.bridatia.remote.api.magnus.entity

data class PostMagnusBody(
    val appsFlyerUID: String? = null,
    val adjustUID: String? = null,
    val transaction: MagnusTransaction,
    val token: String = "YOUR_MAGNUS_TOKEN",
    val internalUID: String?,
    val idfa: String?,
    val idfv: String?,
    val idfm: String?,
    val firebase_instance_id: String?,
)
