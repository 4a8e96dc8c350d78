package com.bridatia.claw.utils.logger

import com.bridatia.remote.base.Logger
import timber.log.Timber

/**
 * Logger for debugging: every message is logged at debug level under its tag.
 */
class DebugLogger : Logger {

    override fun i(tag: String, message: String) {
        Timber.tag(tag).d(message)
    }
}
