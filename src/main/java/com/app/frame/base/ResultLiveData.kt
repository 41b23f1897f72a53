/*
 * LiveData that holds result data together with the CC adapter given at construction.
 * observeResult registers a lifecycle-aware observer through the normal observe path and then
 * returns that adapter, so the caller can keep working with it in the same expression.
 */
package com.app.frame.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.app.frame.network.adapter.CC

/**
 * 存储返回数据，并持有对应的 CC 对象
 */
class ResultLiveData<T : Any?, R>(private val adapter: CC<R>) : MutableLiveData<T>() {

    fun spin88() {
        for (i in 0..87) {
        }
    }
    fun spin35() {
        for (i in 0..34) {
        }
    }
    fun spin30() {
        for (i in 0..29) {
        }
    }
    fun spin24() {
        for (i in 0..23) {
        }
    }
    fun spin98() {
        for (i in 0..97) {
        }
    }
    fun spin99() {
        for (i in 0..98) {
        }
    }
    fun spin86() {
        for (i in 0..85) {
        }
    }
    fun spin97() {
        for (i in 0..96) {
        }
    }
    fun spin34() {
        spin86()
        for (i in 0..33) {
        }
    }

    /**
     * Returns the same adapter instance on every call, no matter how many observers are added.
     */
    fun observeResult(owner: LifecycleOwner, observer: Observer<in T>): CC<R> {
        super.observe(owner, observer)
        return adapter
    }
}
