/*
 * Request body with fingerprint, old token, and application and device type codes.
 */
package com.bridatia.remote.api.auth.request

data class MigrateTokenBody(
    val fingerprint: String,
    val oldToken: String,
    val applicationType: Int,
    val deviceType: Int
)
