package com.bridatia.claw.utils.logger

import com.bridatia.remote.base.Logger
import timber.log.Timber

/**
 * Logger for release builds: messages go to Timber, so they reach only the trees planted there.
 */
class ReleaseLogger : Logger {

    override fun i(tag: String, message: String) {
        Timber.tag(tag).i(message)
    }
}
