/*
 * Single-method log sink. DebugLogger and ReleaseLogger send it to Timber.
 */
package com.bridatia.remote.base

interface Logger {
    fun i(tag: String, message: String)
}
