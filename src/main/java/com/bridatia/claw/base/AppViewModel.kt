/*
 * Runs the subclass's initialise hook once per instance, however many times init is called.
 */
package com.bridatia.claw.base

import androidx.lifecycle.ViewModel

abstract class AppViewModel : ViewModel() {

    private var isInitialised = false

    protected open fun initialise() {}

    fun init() {
        if (!isInitialised) {
            initialise()
        }
        isInitialised = true
    }
}
