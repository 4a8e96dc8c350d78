package com.bridatia.remote.api

import kotlinx.coroutines.CancellationException
import retrofit2.Response

/**
 * Turns a Retrofit call into a [Result]: a 2xx response is a success with its body, any other
 * status an error with the status code and the error body (or the status line) as the message, and
 * a thrown exception an error with the exception's message. Cancellation of the caller is passed on.
 */
abstract class BaseDataSource {

    protected suspend fun <T> getResult(call: suspend () -> Response<T>): Result<T> {
        return try {
            val response = call()
            if (response.isSuccessful) {
                Result.success(response.body())
            } else {
                val errorBody = response.errorBody()?.string()
                val message = if (errorBody.isNullOrBlank()) response.message() else errorBody
                Result.error(message, statusCode = response.code())
            }
        } catch (e: CancellationException) {
            // a cancelled caller (its screen closed) got no answer: it stops, it does not go on with an error
            throw e
        } catch (e: Exception) {
            Result.error(e.message ?: e.toString())
        }
    }
}
