// Stand-in for the AppsFlyer SDK (com.appsflyer): only the members the app calls. AppsFlyer's servers are not
// reachable here: once started, logged events go to the Android log; no attribution data ever arrives.
package com.appsflyer

import android.content.Context
import android.util.Log

/** Receives install attribution; the stand-in has none to deliver, and the app passes no listener. */
interface AppsFlyerConversionListener

class AppsFlyerLib private constructor() {
    private var devKey: String? = null
    private var started = false
    private var debugLog = false

    fun init(devKey: String, conversionListener: AppsFlyerConversionListener?, context: Context): AppsFlyerLib =
        apply { this.devKey = devKey }

    fun start(context: Context) {
        if (devKey.isNullOrEmpty()) Log.e(TAG, "start() before init(): not started") else started = true
    }

    fun setDebugLog(shouldEnable: Boolean) {
        debugLog = shouldEnable
    }

    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any>?) {
        if (!started) {
            Log.w(TAG, "SDK not started: $eventName dropped")
            return
        }
        if (debugLog) Log.d(TAG, "event '$eventName' $eventValues") else Log.i(TAG, "event '$eventName'")
    }

    companion object {
        private const val TAG = "AppsFlyer"
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance() = instance
    }
}
