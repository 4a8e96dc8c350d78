// Stand-in for Firebase Analytics (com.google.firebase.analytics): only the members the app calls. The app instance
// id is a random 32-hex id made on first use and kept in the app's private preferences, as the SDK keeps its own.
package com.google.firebase.analytics

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAnalytics private constructor(private val context: Context) {

    fun getAppInstanceId(): Task<String> {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        synchronized(FirebaseAnalytics::class.java) {
            val id = prefs.getString(KEY_ID, null)
                ?: UUID.randomUUID().toString().replace("-", "").also { prefs.edit().putString(KEY_ID, it).apply() }
            return Tasks.forResult(id)
        }
    }

    companion object {
        private const val PREFS = "firebase_analytics_standin"
        private const val KEY_ID = "app_instance_id"

        @JvmStatic
        fun getInstance(context: Context) = FirebaseAnalytics(context.applicationContext ?: context)
    }
}
