/*
 * One timestamped entry, where message may be null but datetime is typed non-null.
 */
package com.bridatia.remote.api.user.response

data class StatusMessage(
    val message: String?,
    val datetime: String,
)
