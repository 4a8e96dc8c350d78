/*
 * Wraps the full list of StatusMessage entries recorded under one Status stage.
 */
package com.bridatia.remote.api.user.response

data class StatusData(
    val all: List<StatusMessage>,
)
