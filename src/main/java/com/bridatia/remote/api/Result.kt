package com.bridatia.remote.api

/**
 * Outcome of a remote call: [data] on success; [message] and the HTTP [statusCode] (when there was
 * a response) on error.
 */
data class Result<out T>(
    val status: Status,
    val data: T?,
    val message: String?,
    val statusCode: Int? = null
) {

    enum class Status {
        SUCCESS,
        ERROR
    }

    companion object {
        fun <T> success(data: T?): Result<T> = Result(Status.SUCCESS, data, null)

        fun <T> error(message: String, data: T? = null, statusCode: Int? = null): Result<T> =
            Result(Status.ERROR, data, message, statusCode)
    }
}
