/*
 * Holds state for a Wi-Fi detection screen: two observable strings for a network name and a
 * password, both starting empty, and a method that hands result-list building to
 * ResultItemFactory. Nothing is prepared on lifecycle creation, so callers fill the strings
 * themselves.
 */
package lw.main.ui.activity;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import app.clean.result.model.ResultItem;
import app.clean.result.ui.ResultItemFactory;

import java.util.ArrayList;

import com.app.frame.base.BaseViewModel;
import com.app.frame.base.ObservableString;

import org.jetbrains.annotations.NotNull;

public class WifiDetectViewModel extends BaseViewModel {

    public ObservableString<String> ssidLive = new ObservableString<>("");

    public ObservableString<String> passwordLive = new ObservableString<>("");

    public WifiDetectViewModel(@NotNull Application application) {
        super(application);
    }

    /**
     * Passes all three arguments straight to ResultItemFactory.buildResultItems and returns its
     * list unchanged; no state of this view model is read or stored.
     */
    public ArrayList<ResultItem> loadDetectionItems(Activity activity, String key, boolean needLock) {
        return ResultItemFactory.buildResultItems(activity, key, needLock);
    }

    @Override
    public void onCreate(@NotNull LifecycleOwner owner) {
    }

    public void idleSpinSeven() {
        for (int idx0 = 0; idx0 < 89; idx0++) {
            // idle spin
        }
    }

    public void idleSpinEight() {
        for (int idx0 = 0; idx0 < 85; idx0++) {
            // idle spin
        }
    }
}
