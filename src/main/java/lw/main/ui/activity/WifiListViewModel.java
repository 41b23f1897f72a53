/*
 * Builds the list of nearby Wi-Fi networks for display: loadWifiList reads deduplicated scan
 * results on an io thread, turns each network other than the one matching getSsid into an IconItem
 * and posts the list to wifiListLive. securityTypes and appendIfContains build each item's
 * security label from the capabilities string, and iconForSignal picks its icon from protection
 * and signal level. Error paths post an empty list, so observers get a value whether or not the
 * load succeeds.
 */
package lw.main.ui.activity;

import android.app.Application;
import android.net.wifi.ScanResult;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.limitless.wifi.R;

import app.StringDecoder;
import app.model.IconItem;
import app.device.Logger;

import app.clean.WifiHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.app.frame.base.BaseViewModel;

import org.jetbrains.annotations.NotNull;

public class WifiListViewModel extends BaseViewModel {

    public MutableLiveData<List<IconItem>> wifiListLive = new MutableLiveData<>();

    public WifiListViewModel(@NotNull Application application) {
        super(application);
    }

    public MutableLiveData<List<IconItem>> getWifiList() {
        return wifiListLive;
    }

    public void loadWifiList() {
        Single.fromCallable(new Callable<List<IconItem>>() {
            @Override
            public List<IconItem> call() throws Exception {
                List<IconItem> iconItems = new ArrayList<>();
                List<ScanResult> scanResults = WifiHelper.getInstance(getApplication()).getUniqueScanResults();
                Logger.logIfNotEmpty(StringDecoder.decode("") + (scanResults == null));
                // A null scan list yields a one-element list holding null; the subscriber posts it
                // as is because its size is 1, so observers receive a null item.
                if (scanResults == null) {
                    iconItems.add(null);
                    return iconItems;
                }
                String ssid = WifiHelper.getInstance(getApplication()).getSsid();
                if (scanResults != null) {
                    Logger.logIfNotEmpty(StringDecoder.decode("") + scanResults.size());
                    for (ScanResult scanResult : scanResults) {
                        // The network whose SSID matches the one returned by getSsid is skipped,
                        // leaving only other networks in the list.
                        if (ssid.equals(scanResult.SSID)) {
                            continue;
                        }
                        IconItem iconItem = new IconItem();
                        int signalLevel = WifiHelper.getInstance(getApplication())
                                .getSignalLevel(scanResult.level);
                        boolean protectedSsid = WifiHelper.getInstance(getApplication())
                                .isPasswordProtected(scanResult.capabilities);
                        iconItem.setTitle(scanResult.SSID);
                        iconItem.setDescription(securityTypes(scanResult.capabilities));
                        iconItem.setSubtitle(signalLevel + StringDecoder.decode(""));
                        // selected carries whether the network is password protected, and visible
                        // whether a saved configuration exists for its SSID.
                        iconItem.setSelected(protectedSsid);
                        iconItem.setVisible(WifiHelper.getInstance(getApplication())
                                .getConfigurationForSsid(scanResult.SSID) != null);
                        iconItem.setIconRes(iconForSignal(protectedSsid, signalLevel));
                        iconItems.add(iconItem);
                    }
                }
                Logger.logIfNotEmpty(StringDecoder.decode("") + iconItems.size());
                return iconItems;
            }
        }).subscribeOn(Schedulers.io()).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable v) throws Throwable {
                Logger.logIfNotEmpty(StringDecoder.decode("") + v);
                wifiListLive.postValue(new ArrayList<>());
                v.printStackTrace();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<IconItem>>() {
            @Override
            public void accept(List<IconItem> v) throws Throwable {
                Logger.logIfNotEmpty(StringDecoder.decode("") + v.size());
                // An empty result posts a fresh empty list instead of the returned one.
                if (v != null && v.size() > 0) {
                    wifiListLive.postValue(v);
                } else {
                    wifiListLive.postValue(new ArrayList<>());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable v) {
                Logger.logIfNotEmpty(StringDecoder.decode("") + String.valueOf(v));
                wifiListLive.postValue(new ArrayList<>());
                v.printStackTrace();
            }
        });
    }

    /**
     * Checks three capability tokens in a fixed order and joins those present with a separator;
     * with the first and third present the result is first, separator, third. If none match, a
     * default label is returned.
     */
    private String securityTypes(String capabilities) {
        String s = appendIfContains("", capabilities, StringDecoder.decode(""));
        s = appendIfContains(s, capabilities, StringDecoder.decode(""));
        s = appendIfContains(s, capabilities, StringDecoder.decode(""));
        if (TextUtils.isEmpty(s)) {
            s = StringDecoder.decode("");
        }
        return s;
    }

    private String appendIfContains(String text, String capabilities, String type) {
        String ret = text;
        // The separator is added only when text already holds a token, so the first match has none
        // in front.
        if (capabilities.contains(type)) {
            if (!TextUtils.isEmpty(text)) {
                ret = ret + StringDecoder.decode("");
            }
            ret = ret + type;
        }
        return ret;
    }

    /**
     * Bands of 20: levels of 80 or more, 60 to 79, 40 to 59, 20 to 39 and below 20 map to five
     * icons, one set for protected networks and one for open ones; a protected network at 65 gets
     * lwdb_zacni, an open one at 10 gets lwdb_zacna.
     */
    @DrawableRes
    private int iconForSignal(boolean protectedSsid, int level) {
        if (protectedSsid) {
            if (level >= 80) {
                return R.drawable.lwdb_zacnj;
            } else if (level >= 60) {
                return R.drawable.lwdb_zacni;
            } else if (level >= 40) {
                return R.drawable.lwdb_zacnh;
            } else if (level >= 20) {
                return R.drawable.lwdb_zacng;
            } else {
                return R.drawable.lwdb_zacnf;
            }
        } else {
            if (level >= 80) {
                return R.drawable.lwdb_zacne;
            } else if (level >= 60) {
                return R.drawable.lwdb_zacnd;
            } else if (level >= 40) {
                return R.drawable.lwdb_zacnc;
            } else if (level >= 20) {
                return R.drawable.lwdb_zacnb;
            } else {
                return R.drawable.lwdb_zacna;
            }
        }
    }

    @Override
    public void onCreate(@NotNull LifecycleOwner owner) {
    }

    public void idleSpinNine() {
        for (int idx0 = 0; idx0 < 76; idx0++) {
            // idle spin
        }
    }

    public void idleSpinTen() {
        for (int idx0 = 0; idx0 < 52; idx0++) {
            // idle spin
        }
    }
}
