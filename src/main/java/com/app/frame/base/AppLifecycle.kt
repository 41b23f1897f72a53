/*
 * Holds the Application and a process-wide LifecycleRegistry, so the object itself can serve as a
 * lifecycle owner. initApp must run first: it stores the application, moves the registry to
 * RESUMED, and hooks the process lifecycle so foreground and background changes reach
 * ForegroundState. It then seeds NetworkStateManager with current connectivity, registers a
 * receiver for connectivity broadcasts and configures ToastUtils. getApplicationStoreOwner and
 * other readers of application rely on that call. The idleSpin methods only count a local variable
 * up to a fixed bound.
 */
package com.app.frame.base

import android.app.Application
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.util.Log
import android.view.Gravity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import app.common.ui.ToastUtils
import com.app.frame.network.state.NetworkState
import com.app.frame.network.state.NetworkStateManager
import com.app.frame.util.NetworkUtil
import app.device.DisplayUtils

/**
 * 应用生命周期，保存面向整个应用的变量
 */
object AppLifecycle : LifecycleOwner {
    private val lifecycleRegistry = LifecycleRegistry(this)
    var application: Application? = null
    private var networkReceiver: NetworkStateReceiver? = null

    // 初始化应用，定义生命周期回调
    fun initApp(application: ViewModelStoreOwner) {
        // The argument is typed as ViewModelStoreOwner but cast to Application, so passing any
        // other owner throws ClassCastException here.
        this.application = application as Application

        // Setting the state directly dispatches the create, start and resume events at once to
        // observers already added, and nothing in this object moves the state afterwards.
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        initProcessLife()
        initNetworkStateListener()

        ToastUtils.init(application)
        ToastUtils.setGravity(
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
            0,
            DisplayUtils.dp2px(application, 80f)
        )
    }

     // APP生命周期控制
    private fun initProcessLife() {
        // 注册应用状态
        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationObserver())
    }

     // 网络状态控制
    private fun initNetworkStateListener() {
        // 初始化网络状态
        NetworkStateManager.instance.networkState.value = NetworkState(NetworkUtil.isNetworkAvailable(this.application))
        // The value seeded above gives subscribers a state before the first broadcast arrives, and
        // the receiver keeps it current after that.
        this.networkReceiver = NetworkStateReceiver()
        // Safe-call only guards against initApp not having run, since application is assigned
        // before this is reached.
        this.application?.registerReceiver(
            this.networkReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    /**
     * 应用作为ViewModelStoreOwner
     */
    fun getApplicationStoreOwner(): ViewModelStoreOwner {
        // This cast holds because initApp received an object that was both a ViewModelStoreOwner
        // and an Application.
        return this.application as ViewModelStoreOwner
    }

    // 控制APP状态是前台还是后台
    class ApplicationObserver : LifecycleObserver {

        // 应用程序在后台
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        private fun onAppBackground() {
            Log.w("ApplicationObserver", "APP进入后台")
            // The process lifecycle reaches ON_STOP when the app's last visible activity stops.
            ForegroundState.getInstance().isForeground().value = false
        }

        // 应用程序在前台
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        private fun onAppForeground() {
            Log.w("ApplicationObserver", "APP进入前台")
            ForegroundState.getInstance().isForeground().value = true

        }
    }

    /**
     * This returns the registry that initApp set to RESUMED.
     */
    override fun getLifecycle(): Lifecycle {
        return this.lifecycleRegistry
    }

    /**
     * This runs idleSpinBase, which first runs idleSpinTail, and only then runs its own loop.
     */
    fun idleSpinChain() {
        idleSpinBase()
        var i = 0
        while (i < 0x3E) {
            i++
        }
    }

    fun idleSpinOuter() {
        var i = 0
        while (i < 0x5D) {
            i++
        }
        idleSpinBase()
    }

    fun idleSpinBase() {
        idleSpinTail()
        var i = 0
        while (i < 0x57) {
            i++
        }
    }

    fun idleSpinTail() {
        var i = 0
        while (i < 0x63) {
            i++
        }
    }


}
