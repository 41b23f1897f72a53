/*
 * An immutable snapshot of whether the network was connected when the snapshot was made.
 */
package com.app.frame.network.state;

public class NetworkState {
    private final boolean connected;

    public NetworkState(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
