// Stand-in for Yandex AppMetrica (com.yandex.metrica): only the members the app calls. AppMetrica's servers are not
// reachable here: once activated, reported events go to the Android log.
package com.yandex.metrica

import android.app.Application
import android.content.Context
import android.util.Log

class YandexMetricaConfig private constructor(val apiKey: String) {
    class Builder internal constructor(private val apiKey: String) {
        fun build() = YandexMetricaConfig(apiKey)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}

object YandexMetrica {
    private const val TAG = "AppMetrica"
    private var config: YandexMetricaConfig? = null

    @JvmStatic
    fun activate(context: Context, config: YandexMetricaConfig) {
        this.config = config
    }

    @JvmStatic
    fun enableActivityAutoTracking(application: Application) {
        if (config == null) Log.w(TAG, "enableActivityAutoTracking before activate")
    }

    @JvmStatic
    fun reportEvent(eventName: String, attributes: Map<String, Any?>?) {
        if (config == null) {
            Log.w(TAG, "Not activated: $eventName dropped")
            return
        }
        Log.d(TAG, "event '$eventName' $attributes")
    }
}
