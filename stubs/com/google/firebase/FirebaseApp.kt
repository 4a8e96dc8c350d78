// Stand-in for Firebase core (com.google.firebase.FirebaseApp): only the members the app calls. It holds the
// application context for the other Firebase stand-ins (remote config reads its defaults through it).
package com.google.firebase

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class FirebaseApp private constructor(val applicationContext: Context) {

    internal val remoteConfig by lazy { FirebaseRemoteConfig(this) }

    companion object {
        @Volatile
        private var default: FirebaseApp? = null

        /** A new application context (a new process, or a new Robolectric test) gets a new default app. */
        @JvmStatic
        @Synchronized
        fun initializeApp(context: Context): FirebaseApp? {
            val appContext = context.applicationContext ?: context
            default?.let { if (it.applicationContext === appContext) return it }
            return FirebaseApp(appContext).also { default = it }
        }

        @JvmStatic
        fun getInstance(): FirebaseApp = default
            ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process. Call FirebaseApp.initializeApp(Context) first.")
    }
}
