/*
 * Checks the list of follow-up items WifiDetectViewModel builds for a result page. setUp clears
 * the WifiHelper and CleanManager singletons and makes a fresh view model. setWifiConnected shapes
 * the active network through the ConnectivityManager shadow. titles reduces each ResultItem to its
 * title resource so whole lists compare in order. Tests cover the list with and without Wi-Fi,
 * items dropped once their time is recent, and the other-networks item's listener.
 */
package lw.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.limitless.wifi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import app.clean.WifiHelper;
import app.clean.result.model.ResultItem;
import app.StringDecoder;
import app.device.SharedPrefs;
import lw.cleaner.sdk.core.CleanManager;

@RunWith(RobolectricTestRunner.class)
public class WifiDetectViewModelTest {
    private Activity activity;
    private WifiDetectViewModel viewModel;

    @Before
    public void setUp() {
        // Clearing both singletons makes each test build them anew against its own network setup
        // and stored times.
        WifiHelper.instance = null;
        CleanManager.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        viewModel = new WifiDetectViewModel(activity.getApplication());
    }

    private void setWifiConnected(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // False leaves no active network; true makes the active one a connected, available Wi-Fi
        // network with subtype 0.
        shadowOf(cm).setActiveNetworkInfo(!connected ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static List<Integer> titles(List<ResultItem> items) {
        List<Integer> titles = new ArrayList<>();
        for (ResultItem item : items) {
            titles.add(item.titleRes);
        }
        return titles;
    }

    @Test
    public void offersChecksOnWifiAndCleansThatAreNotAtTheirBest() {
        setWifiConnected(true);
        List<ResultItem> items = viewModel.loadDetectionItems(activity, "boost", false);
        // With Wi-Fi there are three network items first, then the four cleans.
        assertEquals(List.of(R.string.result_title_net_check, R.string.result_title_safety_check,
                R.string.home_other_connect, R.string.result_title_rubbish, R.string.result_title_battery,
                R.string.result_title_cool_cpu, R.string.result_title_speed), titles(items));

        // checks and a clean done lately are not offered again (the checks' hidden keys are one key here)
        SharedPrefs.putLong(activity, StringDecoder.decode(""), System.currentTimeMillis());
        // Stamping the rubbish time now drops the junk item as well, leaving the other-connection
        // item and three cleans.
        SharedPrefs.putLong(activity, CleanManager.CleanTimePreferences.KEY_RUBBISH, System.currentTimeMillis());
        assertEquals(List.of(R.string.home_other_connect, R.string.result_title_battery, R.string.result_title_cool_cpu,
                R.string.result_title_speed), titles(viewModel.loadDetectionItems(activity, "boost", false)));
    }

    @Test
    public void offersOnlyCleansWithoutWifi() {
        setWifiConnected(false);
        // Without a network, only the four clean items remain.
        assertEquals(List.of(R.string.result_title_rubbish, R.string.result_title_battery,
                R.string.result_title_cool_cpu, R.string.result_title_speed),
                titles(viewModel.loadDetectionItems(activity, "boost", false)));
    }

    @Test
    public void otherNetworksOpensTheNetworkList() {
        setWifiConnected(true);
        List<ResultItem> items = viewModel.loadDetectionItems(activity, "boost", false);
        // Item 2 is the other-connection entry; selecting it finishes the activity and starts
        // ItemDispatcher.
        items.get(2).getListener().onIndexSelected(2);
        assertTrue(activity.isFinishing());
        assertEquals(ItemDispatcher.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
