/*
 * Throwable for Janus failures, created with or without a message.
 */
package com.bridatia.remote.janus.entity

class JanusThrowable : Throwable {
    constructor() : super()
    constructor(message: String) : super(message)
}
