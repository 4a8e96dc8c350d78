/*
 * Sets up process-wide services at app start: Firebase first, then the Koin dependency graph built
 * from the seven listed modules. Remote Config gets local defaults and is asked to fetch and
 * activate server values. The Analytics app instance id is stored in UserLocalDataSource once it
 * arrives. Both results come back through asynchronous Task listeners that only log or store, so
 * startup never waits on the network.
 */
package com.bridatia.claw

import android.app.Application
import com.bridatia.claw.di.billingModule
import com.bridatia.claw.di.loggerModule
import com.bridatia.claw.di.mapperModule
import com.bridatia.claw.di.remoteModule
import com.bridatia.claw.di.useCaseModule
import com.bridatia.claw.di.utilsModule
import com.bridatia.claw.di.viewModelModule
import com.bridatia.claw.feature.profile.repo.UserLocalDataSource
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

/**
 * Main application class where all
 * necessary initialization happens
 */
class ClawApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Firebase is set up before startKoin, yet its listeners call Koin's get; this works
        // because Task listeners are delivered on the main thread after this onCreate has
        // returned, by which point Koin is started.
        setUpFirebase()

        startKoin {
            androidContext(this@ClawApplication)
            modules(
                remoteModule,
                billingModule,
                loggerModule,
                useCaseModule,
                viewModelModule,
                utilsModule,
                mapperModule
            )
        }
    }

    /**
     * Init FirebaseApp, get default Firebase Config params, set them
     * and save FirebaseAnalytics app instance id to LocalDatasouce
     */
    private fun setUpFirebase() {
        // The default app is initialized explicitly so it exists before Firebase.remoteConfig and
        // FirebaseAnalytics are asked for their instances.
        FirebaseApp.initializeApp(this)

        val remoteConfig = Firebase.remoteConfig
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task: Task<Boolean> ->
                if (task.isSuccessful) {
                    // The result is true when freshly fetched values were activated and false when
                    // the active ones were already current.
                    Timber.d("Config params UPDATED: ${task.result}")
                } else {
                    Timber.d("Config params are not fetched: task failed")
                }
            }

        FirebaseAnalytics.getInstance(this)
            .getAppInstanceId().addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Timber.d("FirebaseAnalytics app instance id failed")
                    return@addOnCompleteListener
                }
                val appInstanceId: String? = task.result
                Timber.d("FirebaseAnalytics app instance id: $appInstanceId")
                get<UserLocalDataSource>().firebaseAppID = appInstanceId
            }
    }
}
