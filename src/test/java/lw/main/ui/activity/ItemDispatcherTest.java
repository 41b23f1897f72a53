/*
 * Checks ItemDispatcher, an activity that lists nearby Wi-Fi networks from WifiHelper's
 * WifiManager under Robolectric's shadow. setUp resets the WifiHelper singleton so each test gets
 * a fresh WifiManager, makes RxJava's io work run at once on the calling thread, and fakes one
 * connected network and three scan results. The tests read the rows and click an open network,
 * which connects with no dialog. A secured one brings up a password dialog, which refuses a
 * password under 8 characters and saves and enables the network with a longer one.
 */
package lw.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.limitless.wifi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.util.Arrays;

import app.clean.WifiHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class ItemDispatcherTest {
    private WifiManager wifiManager;
    private ShadowWifiManager wifi;

    @Before
    public void setUp() {
        // Clearing the cached instance makes getInstance build a new helper on this test's
        // WifiManager, so shadow state does not carry over between tests.
        WifiHelper.instance = null;
        // Trampoline runs io work on the calling thread, so the list is filled once setup and one
        // looper idle finish.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        wifiManager = WifiHelper.getInstance(RuntimeEnvironment.getApplication()).wifiManager;
        wifi = shadowOf(wifiManager);
        ShadowWifiManager.setSignalLevelInPercent(0.1f);
        WifiInfo connected = ShadowWifiInfo.newInstance();
        shadowOf(connected).setSSID("home");
        wifi.setConnectionInfo(connected);
        // home matches the connected SSID and is left out of the list. cafe has only [ESS], so it
        // is open; office has WPA2-PSK, so it is secured.
        wifi.setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("home", "00:00:00:00:00:01", "[WPA2-PSK-CCMP]", -50, 2412),
                ShadowScanResult.newInstance("cafe", "00:00:00:00:00:02", "[ESS]", -99, 2437),
                ShadowScanResult.newInstance("office", "00:00:00:00:00:03", "[WPA2-PSK-CCMP]", -40, 5180)));
    }

    @After
    public void tearDown() {
        // Puts RxJava's schedulers back so the trampoline does not reach other tests.
        RxJavaPlugins.reset();
    }

    private ItemDispatcher open() {
        ItemDispatcher activity = Robolectric.buildActivity(ItemDispatcher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listsNearbyNetworksWithoutTheConnectedOne() {
        ItemDispatcher activity = open();
        // Three scan results minus the connected home network leave two rows: cafe first, then
        // office.
        assertEquals(2, activity.listView.getChildCount());
        View open = activity.listView.getChildAt(0);
        assertEquals("cafe", ((TextView) open.findViewById(R.id.tv_wifi_title)).getText().toString());
        // The open network gets lwdb_zacna; the secured one below gets lwdb_zacnf.
        assertEquals(R.drawable.lwdb_zacna, shadowOf(((ImageView) open.findViewById(R.id.iv_wifi_icon)).getDrawable()).getCreatedFromResId());
        View locked = activity.listView.getChildAt(1);
        assertEquals("office", ((TextView) locked.findViewById(R.id.tv_wifi_title)).getText().toString());
        assertEquals(R.drawable.lwdb_zacnf, shadowOf(((ImageView) locked.findViewById(R.id.iv_wifi_icon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void openNetworkConnectsAtOnceAndASecuredOneAsks() {
        ItemDispatcher activity = open();
        activity.listView.getChildAt(0).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        // An open network is saved at once with its SSID in quotes and key management NONE, and
        // the activity finishes.
        WifiConfiguration config = wifiManager.getConfiguredNetworks().get(0);
        assertEquals("\"cafe\"", config.SSID);
        assertTrue(config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));
        assertTrue(activity.isFinishing());

        activity.listView.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void passwordDialogRefusesShortPasswordsAndConnectsWithALongOne() {
        ItemDispatcher activity = open();
        activity.listView.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        EditText password = dialog.findViewById(R.id.et_pwd);
        TextView error = dialog.findViewById(R.id.tv_error_hint);

        // Seven characters is one short of the eight needed, so the error hint shows and no
        // network is saved.
        password.setText("1234567");
        dialog.findViewById(R.id.btn_connection).performClick();
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.wifi_pwd_length_error), error.getText().toString());
        assertTrue(wifiManager.getConfiguredNetworks().isEmpty());

        // Eight characters passes the length check.
        password.setText("12345678");
        // connects, then stops at the keyboard service, whose name is a hidden string
        assertThrows(NullPointerException.class, () -> dialog.findViewById(R.id.btn_connection).performClick());
        assertEquals("\"office\"", wifiManager.getConfiguredNetworks().get(0).SSID);
        assertEquals("\"12345678\"", wifiManager.getConfiguredNetworks().get(0).preSharedKey);
        // The pair's second value is true, so the network was enabled with the other networks
        // disabled.
        assertTrue(wifi.getLastEnabledNetwork().second);
    }
}
