/*
 * Tests WifiBoostCard on a HomeActivity for each network state. Each test sets the active network
 * in Robolectric's ConnectivityManager shadow, then reads the card's action text and the toast its
 * click shows. It also checks that the card's wobble messages stop when the home screen goes away.
 */
package app.home.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.limitless.wifi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import app.StringDecoder;
import app.clean.WifiHelper;
import app.device.SharedPrefs;
import lw.main.ui.activity.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class WifiBoostCardTest {
    HomeActivity activity;

    @Before
    public void setUp() {
        // Clears the WifiHelper singleton so it is built again against this test's activity and
        // network.
        WifiHelper.instance = null;
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private void connect(int type) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports a network of the given type, subtype 0, as connected and available.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void boostWithoutWifiShowsItsHint() {
        connect(ConnectivityManager.TYPE_MOBILE);
        WifiBoostCard card = new WifiBoostCard(activity);
        assertEquals(activity.getString(R.string.home_wifi_open), card.actionView.getText().toString());
        // A click without Wi-Fi shows a toast rather than starting the boost.
        card.actionView.performClick();
        assertEquals(activity.getString(R.string.home_hint_not_wifi), ShadowToast.getTextOfLatestToast());
    }

    // Connected to a Wi-Fi whose internet is not validated.
    @Test
    public void wifiWithoutInternetShowsTheNetworkHint() {
        connect(ConnectivityManager.TYPE_WIFI);
        new WifiBoostCard(activity).actionView.performClick();
        assertEquals(activity.getString(R.string.home_hint_not_net), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wifiOnShowsTheBoostTextWithTheStoredCount() {
        connect(ConnectivityManager.TYPE_WIFI);
        // Worked example: a count of 27 stored under the hidden key appears in the description
        // text and in boostCount.
        SharedPrefs.putInt(activity, StringDecoder.decode(""), 27);
        WifiBoostCard card = new WifiBoostCard(activity);
        assertEquals(activity.getString(R.string.clean_home_top_wifi_desc, 27), card.descView.getText().toString());
        assertEquals(activity.getString(R.string.clean_home_top_wifi_btn), card.actionView.getText().toString());
        assertEquals(27, card.boostCount);
    }

    @Test
    public void leavingTheHomeScreenStopsTheButtonsWobble() {
        // Builds a second HomeActivity so its own card can be followed through pause, stop and
        // destroy.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        WifiBoostCard card = home.get().wifiBoostCard;
        home.pause().stop().destroy();
        // After destroy, no wobble message may stay queued on the card's handler.
        assertFalse(card.handler.hasMessages(card.animateMessage));
    }
}
