/*
 * Same shape as StatusMessage, except that message is also typed non-null here.
 */
package com.bridatia.remote.api.user.response

data class StatusMessageNonNull(
    val message: String,
    val datetime: String,
)
