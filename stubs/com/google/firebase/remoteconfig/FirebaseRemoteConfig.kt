// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig): only the members the app calls. There is no
// Remote Config server here, so the values are the in-app defaults: setDefaultsAsync parses the <defaultsMap> XML
// resource, fetchAndActivate completes with false (nothing new activated) and the getters read the defaults.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig internal constructor(private val app: FirebaseApp) {

    private val defaults = HashMap<String, String>()

    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val parsed = HashMap<String, String>()
        val parser = app.applicationContext.resources.getXml(resourceId)
        try {
            var key: String? = null
            var value: String? = null
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    when (parser.name) {
                        "entry" -> { key = null; value = null }
                        "key" -> key = parser.nextText()
                        "value" -> value = parser.nextText()
                    }
                } else if (event == XmlPullParser.END_TAG && parser.name == "entry") {
                    if (key != null && value != null) parsed[key] = value
                }
                event = parser.next()
            }
        } finally {
            parser.close()
        }
        synchronized(defaults) {
            defaults.clear()
            defaults.putAll(parsed)
        }
        return Tasks.forResult<Void>(null)
    }

    /** The SDK's other form (defaults given as a map), used by tests to give the config other values. */
    fun setDefaultsAsync(values: Map<String, Any>): Task<Void> {
        synchronized(defaults) {
            defaults.clear()
            values.forEach { (key, value) -> defaults[key] = value.toString() }
        }
        return Tasks.forResult<Void>(null)
    }

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** 0 for a key without a value; a value that is not a number throws, as the SDK does. */
    fun getLong(key: String): Long = synchronized(defaults) { defaults[key] }?.trim()?.toLong() ?: 0L

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = FirebaseApp.getInstance().remoteConfig
    }
}
