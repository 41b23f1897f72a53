/*
 * Turns connectivity broadcasts into updates of the shared NetworkStateManager LiveData. On each
 * broadcast it asks NetworkUtil whether the network is available. It writes a new NetworkState
 * only when that answer differs from the stored isConnected flag, so observers are not notified
 * again for an unchanged state.
 */
package com.app.frame.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.app.frame.network.state.NetworkState
import com.app.frame.network.state.NetworkStateManager
import com.app.frame.util.NetworkUtil

class NetworkStateReceiver : BroadcastReceiver() {
    fun spin23() {
        for (i in 0..22) {
        }
        spin16()
    }
    fun spin39() {
        spin64()
        for (i in 0..38) {
        }
    }
    fun spin64() {
        spin16()
        for (i in 0..63) {
        }
        spin19()
    }
    fun spin19() {
        for (i in 0..18) {
        }
    }
    fun spin95() {
        for (i in 0..94) {
        }
    }
    fun idle19() {
        for (i in 0..18) {
        }
    }
    fun spin16() {
        for (i in 0..15) {
        }
    }
    fun spin76() {
        for (i in 0..75) {
        }
    }
    override fun onReceive(context: Context?, intent: Intent?) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            // When the stored value is null, the let block is skipped and nothing is written, so
            // an initial state must already be present.
            NetworkStateManager.instance.networkState.value?.let {
                if (!it.isConnected) NetworkStateManager.instance.networkState.value = NetworkState(true)
            }
        } else {
            NetworkStateManager.instance.networkState.value?.let {
                if (it.isConnected) NetworkStateManager.instance.networkState.value = NetworkState(false)
            }
        }
    }
}
