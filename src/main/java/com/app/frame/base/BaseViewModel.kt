/*
 * Each ViewModel also observes its page's lifecycle, with every callback empty by default.
 * finishPage uses setValue, so it must run on the main thread.
 */
package com.app.frame.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData

/**
 * 页面 ViewModel 的基类，观察页面的生命周期；finishPage() 让观察它的页面关闭
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application),
    DefaultLifecycleObserver {

    val finishPageEvent = MutableLiveData<Boolean>()

    fun finishPage() {
        finishPageEvent.value = true
    }
}
