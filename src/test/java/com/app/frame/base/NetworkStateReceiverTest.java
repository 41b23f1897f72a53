/*
 * Checks that connectivity broadcasts update NetworkStateManager's LiveData only when the
 * connected state actually changes. The state is observed forever and one broadcast is sent with
 * nothing changed. Then Robolectric's active network is switched to a disconnected Wi-Fi one and
 * two broadcasts are sent, and exactly one new state must be posted.
 */
package com.app.frame.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.app.frame.network.state.NetworkState;
import com.app.frame.network.state.NetworkStateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkStateReceiverTest {

    @Test
    public void postsANewStateOnlyWhenConnectivityChanges() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        List<NetworkState> posted = new ArrayList<>();
        // observeForever delivers the current value at once, so the first entry is the starting
        // state: connected on Robolectric's default network.
        NetworkStateManager.instance.networkState.observeForever(posted::add);
        assertTrue(posted.get(0).isConnected());

        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Receivers run on the main looper, so it is idled before the posts are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // The broadcast left the state connected, so nothing new was posted.
        assertEquals(1, posted.size());

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.DISCONNECTED));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Two broadcasts with the same disconnected state must post just one value, since the
        // second only repeats the first.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, posted.size());
        assertFalse(posted.get(1).isConnected());
    }
}
