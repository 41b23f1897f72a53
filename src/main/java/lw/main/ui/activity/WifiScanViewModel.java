/*
 * Holds the texts and visibility that WifiDetectionBindingImpl shows, and starts a Wi-Fi scan
 * through the shared WifiHelper's wifiManager on request.
 */
package lw.main.ui.activity;

import android.app.Application;
import android.view.View;

import app.clean.WifiHelper;

import androidx.databinding.ObservableInt;

import com.app.frame.base.BaseViewModel;
import com.app.frame.base.ObservableString;

import org.jetbrains.annotations.NotNull;

/**
 * The Wi-Fi detection page: the step under way, the step done and whether a step is done yet.
 */
public class WifiScanViewModel extends BaseViewModel {

    public ObservableString<String> nextStepText = new ObservableString<>("");

    public ObservableString<String> doneStepText = new ObservableString<>("");

    /**
     * Holds a View visibility constant for the done-step view, starting hidden.
     */
    public ObservableInt progressState = new ObservableInt(View.GONE);

    public WifiScanViewModel(@NotNull Application application) {
        super(application);
    }

    public void startScan() {
        WifiHelper.getInstance(getApplication()).wifiManager.startScan();
    }
}
