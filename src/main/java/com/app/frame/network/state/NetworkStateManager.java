/*
 * One shared LiveData that whoever posts network changes sets and that observers read; it starts
 * empty.
 */
package com.app.frame.network.state;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds the app's current network state.
 */
public class NetworkStateManager {
    public static final NetworkStateManager instance = new NetworkStateManager();
    public final MutableLiveData<NetworkState> networkState = new MutableLiveData<>();
}
