// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics): only the members the app calls. No crash
// reports leave this machine: while collection is enabled, log lines go to the Android log.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    @Volatile
    private var collectionEnabled = true

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    fun log(message: String) {
        if (collectionEnabled) Log.i("FirebaseCrashlytics", message)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance() = instance
    }
}
