/*
 * Contract for one Janus request: start sends it, resolve returns true once the reply completes it
 * or throws JanusThrowable, and destroy frees resources after removal.
 */
package com.bridatia.remote.janus

import com.bridatia.remote.janus.entity.JanusThrowable
import com.bridatia.remote.janus.entity.Response

abstract class JanusOperation {

    abstract val transaction: String

    abstract fun start()

    @Throws(JanusThrowable::class)
    abstract fun resolve(message: Response): Boolean

    open fun destroy() {}
}
