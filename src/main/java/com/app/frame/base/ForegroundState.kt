/*
 * Holds one process-wide LiveData of the foreground flag; it has no value until first set, so
 * observers get nothing before then.
 */
package com.app.frame.base

import androidx.lifecycle.MutableLiveData

/**
 * Whether the app is in the foreground, set by AppLifecycle's process observer.
 */
class ForegroundState {
    private val foreground = MutableLiveData<Boolean>()

    fun isForeground(): MutableLiveData<Boolean> = foreground

    companion object {
        private val instance = ForegroundState()

        fun getInstance(): ForegroundState = instance
    }
}
