/*
 * Registers two app-wide singletons in whatever Koin module it is applied to: Analytics built on
 * the Application and InputValidator built on the Android context.
 */
package com.bridatia.claw.di

import com.bridatia.claw.analytics.Analytics
import com.bridatia.claw.utils.input.InputValidator
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

internal object UtilsModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.apply {
            single {
                Analytics(
                    application = androidApplication()
                )
            }

            // Koin creates this lazily on first request and then hands the same instance to every
            // later lookup.
            single {
                InputValidator(
                    appContext = androidContext()
                )
            }
        }
    }
}
