// Stand-in for the Adjust SDK core (com.adjust.sdk): only the members the app calls. Attribution needs Adjust's
// servers, which are not reachable here: the stand-in keeps the configuration and the session state, checks events
// as the SDK does (a tracked event needs a started SDK and an event token) and writes them to the log.
package com.adjust.sdk

import android.content.Context
import android.util.Log

enum class LogLevel(internal val priority: Int) {
    VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR), ASSERT(Log.ASSERT)
}

class AdjustConfig(context: Context, val appToken: String, val environment: String) {
    internal val context: Context = context.applicationContext ?: context
    internal var logLevel = LogLevel.INFO

    fun setLogLevel(logLevel: LogLevel) {
        this.logLevel = logLevel
    }

    companion object {
        const val ENVIRONMENT_PRODUCTION = "production"
    }
}

class AdjustEvent(val eventToken: String?) {
    internal val partnerParameters = LinkedHashMap<String, String>()
    internal var revenue: Double? = null
    internal var currency: String? = null

    fun addPartnerParameter(key: String, value: String) {
        partnerParameters[key] = value
    }

    fun setRevenue(revenue: Double, currency: String) {
        this.revenue = revenue
        this.currency = currency
    }
}

object Adjust {
    private const val TAG = "Adjust"
    private var config: AdjustConfig? = null
    private var resumed = false

    @JvmStatic
    fun onCreate(adjustConfig: AdjustConfig) {
        config = adjustConfig
        log(LogLevel.INFO, "started for ${adjustConfig.environment}")
    }

    @JvmStatic
    fun onResume() {
        resumed = true
    }

    @JvmStatic
    fun onPause() {
        resumed = false
    }

    @JvmStatic
    fun trackEvent(event: AdjustEvent) {
        if (config == null) {
            Log.e(TAG, "trackEvent before onCreate: event dropped")
            return
        }
        if (event.eventToken.isNullOrEmpty()) {
            log(LogLevel.ERROR, "Missing event token: event dropped")
            return
        }
        log(
            LogLevel.INFO, "event ${event.eventToken} partner=${event.partnerParameters}" +
                (event.revenue?.let { " revenue=$it ${event.currency}" } ?: "") + " foreground=$resumed"
        )
    }

    private fun log(level: LogLevel, message: String) {
        val c = config ?: return
        if (level.priority >= c.logLevel.priority) Log.println(level.priority, TAG, message)
    }
}
