/*
 * Runs the boost screen. onPageCreated reads the source and title from the intent, shows the title
 * and marks the view model busy. It then binds the ad manager with this page as its callback and
 * posts a DelayedStartTask for BOOST_MILLIS later. Both ad callbacks that end an ad close the
 * page.
 */
package lw.wifi.main.screen;

import android.os.Bundle;

import com.limitless.wifi.BR;
import com.limitless.wifi.R;

import app.StringDecoder;
import app.clean.task.DelayedStartTask;
import app.device.AdManager;
import com.app.frame.base.BaseActivity;
import com.app.frame.base.BaseViewModel;
import com.app.frame.binding.DataBindingConfig;
import lw.main.ui.activity.BoostViewModel;
import lw.main.ui.activity.WifiBoostBinding;

/**
 * The Wi-Fi boost screen: when the boost is done it goes on by its source, to the next page or
 * to the ad (the banner when there is no interstitial); the page closes after the ad.
 */
public class CleanTaskHost extends BaseActivity<WifiBoostBinding, BoostViewModel> implements AdManager.InterstitialCallback {
    public static final String LOG_TAG = CleanTaskHost.class.getSimpleName();
    public static final long BOOST_MILLIS = 3000L;
    public String source;

    /**
     * These two statics let code holding only a host reach its view model and its source.
     */
    public static BaseViewModel getViewModel(CleanTaskHost host) {
        return host.getPresenter();
    }

    public static String getSource(CleanTaskHost host) {
        return host.source;
    }

    @Override
    public DataBindingConfig createLayout() {
        return new DataBindingConfig(R.layout.lwl_wifi_boost, BR.viewModel);
    }

    @Override
    public void onPageCreated(WifiBoostBinding binding, Bundle savedInstanceState) {
        source = getIntent().getStringExtra(StringDecoder.decode(""));
        // The title's string id, as WifiBoostCard sends it.
        int title = getIntent().getIntExtra(StringDecoder.decode(""), 0);
        binding.wifiBoostHeader.setTitleAndBack(title, view -> finish());
        getPresenter().title.set(getString(title));
        // Busy is set before the ad binding, so an ad error during the boost skips the banner load
        // in onError.
        getPresenter().setBusy(true);
        AdManager.getInstance().bind(this, binding.adFullImgBoost, this);
        // Posting on the root view runs the task on the main thread 3000 ms after the page is
        // created.
        binding.getRoot().postDelayed(new DelayedStartTask(this), BOOST_MILLIS);
    }

    @Override
    public void onAdComplete() {
        finish();
    }

    @Override
    public void onAdDismissed(String pos) {
        finish();
    }

    @Override
    public void onError(int code, String message) {
        // a load that fails while the boost runs is tried again when the ad is due
        if (!getPresenter().busy) {
            AdManager.getInstance().loadBannerAd(true, LOG_TAG);
        }
    }
}
