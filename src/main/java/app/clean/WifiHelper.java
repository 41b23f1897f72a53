/*
 * Gives the app one lazily built helper over the system Wi-Fi service, holding the application
 * context and its WifiManager. Status checks combine the radio state with the active network
 * reported by NetworkUtil. Scan results are cut down to one entry per network name. Joining a
 * network builds a fresh configuration, then adds it, enables it and reconnects, in that order.
 */
package app.clean;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.app.frame.util.NetworkUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Wi-Fi state, scan results and connecting, over WifiManager and ConnectivityManager.
 */
@SuppressLint({"MissingPermission", "StaticFieldLeak"})
public class WifiHelper {
    public static final int STATE_CONNECTED = 1;
    public static final int STATE_OFF = 2;
    public static final int STATE_ON = 3;
    public static final int STATE_TURNING_OFF = 4;
    // Volatile, so a thread that reads it outside the lock sees a fully built helper; only the
    // first context passed to getInstance is used, and later ones are ignored.
    public static volatile WifiHelper instance;
    public final Context context;
    public final WifiManager wifiManager;

    private WifiHelper(Context context) {
        this.context = context.getApplicationContext();
        this.wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
    }

    public static WifiHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (WifiHelper.class) {
                if (instance == null) {
                    instance = new WifiHelper(context);
                }
            }
        }
        return instance;
    }

    public boolean isNetworkAvailable(Context context) {
        return NetworkUtil.isInternetValidated(context);
    }

    public boolean isWifiNetworkAvailable(Context context) {
        NetworkInfo info = NetworkUtil.activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    // 1 while connected, else 0.
    public int getConnectionStatus(Context context) {
        return isNetworkAvailable(context) ? 1 : 0;
    }

    // Disabled maps to STATE_OFF and disabling to STATE_TURNING_OFF. Every other radio state,
    // including enabling and unknown, gives STATE_CONNECTED when the active network is connected
    // Wi-Fi, else STATE_ON.
    public int getStateCode() {
        int state = wifiManager.getWifiState();
        if (state == WifiManager.WIFI_STATE_DISABLED) return STATE_OFF;
        if (state == WifiManager.WIFI_STATE_DISABLING) return STATE_TURNING_OFF;
        return isWifiNetworkAvailable(context) ? STATE_CONNECTED : STATE_ON;
    }

    public void enableWifi() {
        wifiManager.setWifiEnabled(true);
    }

    // The connected network's name without quotes, or "".
    public String getSsid() {
        WifiInfo info = wifiManager.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        return ssid == null ? "" : ssid.replace("\"", "");
    }

    // The scan results with a name, the strongest one for each name.
    public List<ScanResult> getUniqueScanResults() {
        List<ScanResult> results = wifiManager.getScanResults();
        if (results == null) return null;
        // A null list from the service is returned as null. The LinkedHashMap keeps each name
        // where it was first seen, and only a strictly stronger result replaces it: A at -70, B at
        // -60, then A at -50 gives [A at -50, B].
        Map<String, ScanResult> bySsid = new LinkedHashMap<>();
        for (ScanResult result : results) {
            if (result.SSID == null || result.SSID.isEmpty()) continue;
            ScanResult known = bySsid.get(result.SSID);
            if (known == null || known.level < result.level) bySsid.put(result.SSID, result);
        }
        return new ArrayList<>(bySsid.values());
    }

    // Signal strength from 0 to 100.
    public int getSignalLevel(int rssi) {
        return WifiManager.calculateSignalLevel(rssi, 101);
    }

    // True for a network that asks for a password.
    public boolean isPasswordProtected(String capabilities) {
        // Checks substrings of the scan's capabilities text, such as [WPA2-PSK-CCMP]; null, or
        // text with none of the four markers, counts as open.
        return capabilities != null && (capabilities.contains("WEP") || capabilities.contains("PSK")
                || capabilities.contains("EAP") || capabilities.contains("SAE"));
    }

    public WifiConfiguration getConfigurationForSsid(String ssid) {
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs == null) return null;
        for (WifiConfiguration config : configs) {
            if (("\"" + ssid + "\"").equals(config.SSID)) return config;
        }
        return null;
    }

    // A null password joins an open network.
    public boolean connectWithPassword(String ssid, String password) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (password == null) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + password + "\"";
        }
        int networkId = wifiManager.addNetwork(config);
        // The calls short-circuit: an id of -1 stops before enabling, and a failed enable skips
        // reconnect. True means all three calls were accepted, not that the link is up.
        return networkId != -1 && wifiManager.enableNetwork(networkId, true) && wifiManager.reconnect();
    }
}
