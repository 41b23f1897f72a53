/*
 * Shows a page about an app that was just installed or uninstalled, with a message text and a
 * native ad chosen by the mode in the intent. An interstitial ad may play when the user leaves.
 * onPageCreated loads the interstitial, then reads the package name and mode, then starts a
 * scheduled background task; it finishes at once when a stored feature flag is set. Flags shared
 * with the ad callbacks control leaving. The back key is swallowed until the exit button appears
 * two seconds after each resume. Exit shows the interstitial only once it has reported ready. The
 * page closes when that ad is dismissed, or when the user leaves after clicking a loaded native
 * ad.
 */
package lw.main.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.limitless.wifi.BR;
import com.limitless.wifi.R;

import app.StringDecoder;
import f.app.core.ad.AdHelper;
import com.ads.core.platform.client.api.AdEvents;
import com.ads.core.platform.client.api.AdSdk;
import app.lookup.LabelTable;
import app.lookup.LookupTable;
import app.stats.EventReporter;
import app.device.ActivityStack;
import app.device.DisplayUtils;
import app.device.Logger;
import app.device.SharedPrefs;

import java.util.Objects;

import com.app.frame.base.BaseActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.app.frame.binding.DataBindingConfig;

public class PackageAdActivity extends BaseActivity<SplashViewHolder, SplashPresenter> {

    /**
     * Intent extra keys for the package name and for the mode; the mode is read with -1 as its
     * default when absent.
     */
    public static final String EXTRA_PACKAGE = StringDecoder.decode("");

    public static final String EXTRA_MODE = StringDecoder.decode("");

    public static final int MODE_UNINSTALL = 0; // 卸载模式
    public static final int MODE_INSTALL = 1; // 安装模式

    public String packageName;
    public int mode;
    /**
     * Created by the first show*Ad call and reused afterwards.
     */
    public AdHelper adHelper;
    /**
     * adClicked is reset before each native ad load and set by its click callback; adShowing
     * covers the interstitial between onAdShow and onAdDismiss; adLoaded is set once a native ad
     * load succeeds.
     */
    public boolean adClicked = false;
    public boolean adShowing = false;
    public boolean adLoaded = false;

    /**
     * Set by the interstitial's onReady and cleared on dismiss; handleExit shows the interstitial
     * only while this is true and the SDK also reports it loaded.
     */
    public boolean splashReady = false;

    @Override
    @NotNull
    public DataBindingConfig createLayout() {
        return new DataBindingConfig(R.layout.lwl_jaach, BR.presenter);
    }

    @Override
    public void onPageCreated(@NonNull @NotNull SplashViewHolder viewHolder, @Nullable Bundle savedInstanceState) {

        // Returning here skips ad loading and intent reading, so packageName and mode keep their
        // defaults.
        if (SharedPrefs.isFeatureOneEnabled(this)) {
            finish();
            return;
        }

        // The interstitial is requested before the page is set up; handleExit checks splashReady,
        // so the ad can show only after its onReady callback has run.
        loadSplashAd();

        // 读取意图
        readIntentAndSetup(viewHolder);

        runBackgroundTask();
    }

    @Override
    public void onViewInflated(@NonNull @NotNull SplashViewHolder viewHolder) {
        super.onViewInflated(viewHolder);

        viewHolder.exitButton.setOnClickListener(v -> handleExit());
    }

    private void readIntentAndSetup(@NonNull @NotNull SplashViewHolder viewHolder) {
        // 读取意图参数
        packageName = getIntent().getStringExtra(EXTRA_PACKAGE);
        // Any mode other than 0 or 1, including the -1 default, falls to the default case, which
        // leaves the page without a native ad or message text.
        mode = getIntent().getIntExtra(EXTRA_MODE, -1);
        Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + mode);
        Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + packageName);

        // 分别处理展示广告与文本
        switch (mode) {
            case MODE_UNINSTALL:
                // 卸载模式广告
                showUninstallAd(viewHolder);
                // 展示卸载文本
                showUninstallContent(viewHolder);
                break;
            case MODE_INSTALL:
                // 安装模式广告
                showInstallAd(viewHolder);
                // 展示安装文本
                showInstallContent(viewHolder);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 退出按钮未显示时屏蔽返回键
        if (Objects.requireNonNull(getBinding()).exitButton.getVisibility() == View.INVISIBLE) {
            // While the exit button is still invisible, back is consumed and does nothing. Once
            // the button is visible, back goes through handleExit like the button does. Only other
            // keys reach the base class. requireNonNull throws if the binding is gone.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleExit();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();

        // The !adShowing check keeps the page open while the interstitial is showing, so that ad's
        // onAdDismiss can finish it instead.
        if (adLoaded && adClicked && !adShowing) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + System.currentTimeMillis());

        // 延迟2秒显示退出按钮
        Objects.requireNonNull(getBinding()).exitButton.postDelayed(() -> {
            if (isFinishing()) {
                return;
            }
            if (getBinding() == null) {
                return;
            }
            if (getBinding().exitButton == null) {
                return;
            }
            getBinding().exitButton.setVisibility(View.VISIBLE);
            Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + System.currentTimeMillis());
        }, 2000);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        AdHelper.logEvent(this, StringDecoder.decode(""));
        AdHelper.logEvent(this, StringDecoder.decode(""));
    }

    private void handleExit() {

        // The exit is reported before the choice below, with a label looked up from the mode.
        reportLaunch();

        if (splashReady &&
                AdSdk.InterstitialAd.isLoaded(this, StringDecoder.decode(""))) {
            // When the interstitial is shown, the page stays open until its onAdDismiss calls
            // finish.
            AdSdk.InterstitialAd.show(this, StringDecoder.decode(""));
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        // The interstitial is destroyed whenever finish is called, including from onAdDismiss,
        // onPause, handleExit and the early return in onPageCreated.
        AdSdk.InterstitialAd.destroy(this, StringDecoder.decode(""));
        super.finish();
    }

    private void reportLaunch() {
        EventReporter.reportWithLabel(this, 300209, LabelTable.textForIndex(mode));
    }

    private void runBackgroundTask() {
        TaskScheduler.with(this).add(ActivityStack::init).build().start(1);
    }

    private void loadSplashAd() {
        AdSdk.InterstitialAd.load(PackageAdActivity.this, StringDecoder.decode(""), new AdEvents.InterstitialEventListener() {
            @Override
            public void onLoaded() {
                Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            @Override
            public void onReady() {
                Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                splashReady = true;
            }

            @Override
            public void onAdShow() {
                Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                adShowing = true;
            }

            @Override
            public void onAdClicked() {
                Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            @Override
            public void onAdSkip() {
                Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            @Override
            public void onAdDismiss() {
                Log.i(StringDecoder.decode(""), StringDecoder.decode(""));

                splashReady = false;
                adShowing = false;
                finish();
            }

            @Override
            public void onError(int i, String msg) {
                Log.i(StringDecoder.decode(""), StringDecoder.decode("") + msg);
            }
        });
    }

    private void showInstallAd(SplashViewHolder holder) {
        if (adHelper == null) {
            adHelper = new AdHelper();
        }
        // The ad width is the screen width in dp minus 96. For example, if pxToDp gives 360 for
        // the screen width, the ad is 264 wide.
        int width = DisplayUtils.pxToDp(this, DisplayUtils.getScreenWidth(this)) - 96;
        // Reset for each load, so onPause reacts only to a click on this ad.
        adClicked = false;
        adHelper.loadInstallAd(this, holder.adContainer, width, new AdHelper.Callback() {
            @Override
            public void onResult(boolean success) {
                onAdResult(success, holder);
            }

            @Override
            public void onClick() {
                adClicked = true;
            }

            @Override
            public void onClose() {
                // Closing the ad hides both the container and the overlay; adLoaded stays true.
                holder.adContainer.setVisibility(View.GONE);
                holder.adOverlay.setVisibility(View.GONE);
            }
        });
    }

    private void showUninstallAd(SplashViewHolder holder) {
        if (adHelper == null) {
            adHelper = new AdHelper();
        }
        // The width is derived the same way as for the install ad; only the AdHelper load call
        // differs.
        int width = DisplayUtils.pxToDp(this, DisplayUtils.getScreenWidth(this)) - 96;
        adClicked = false;
        adHelper.loadUninstallAd(this, holder.adContainer, width, new AdHelper.Callback() {
            @Override
            public void onResult(boolean success) {
                onAdResult(success, holder);
            }

            @Override
            public void onClick() {
                adClicked = true;
            }

            @Override
            public void onClose() {
                holder.adContainer.setVisibility(View.GONE);
                holder.adOverlay.setVisibility(View.GONE);
            }
        });
    }

    /**
     * A failed load or a null holder leaves adLoaded false and the views unchanged, so onPause
     * will not finish the page on account of that ad.
     */
    public void onAdResult(boolean success, SplashViewHolder holder) {
        if (success && holder != null) {
            adLoaded = true;
            holder.adContainer.setVisibility(View.VISIBLE);
            holder.adOverlay.setVisibility(View.VISIBLE);
        }
    }

    private void showInstallContent(@NonNull @NotNull SplashViewHolder viewHolder) {
        // Both content methods do nothing without a presenter, leaving the message text empty.
        if (getPresenter() != null) {
            getPresenter().loadAppInfo(packageName);
            String appName = getPresenter().getAppName(packageName);
            //保存字段
            SharedPrefs.putString(this, packageName, appName);
            viewHolder.messageText.setText(Html.fromHtml(getString(R.string.install_content, appName)));
        }
    }

    private void showUninstallContent(@NonNull @NotNull SplashViewHolder viewHolder) {
        if (getPresenter() != null) {

            // A stored name is removed once read, so it serves one uninstall page. Without one,
            // LookupTable.aliases is the fallback. With neither, the generic not-found message is
            // shown.
            String appName = SharedPrefs.getStringOrEmpty(this, packageName); //读取之前按包名保存的应用名
            if (!TextUtils.isEmpty(appName)) {
                /*
                  删除之前保存的数据
                 */
                SharedPrefs.removeKey(this, packageName);
            } else {
                if (LookupTable.aliases.containsKey(packageName)) {
                    appName = LookupTable.aliases.get(packageName);
                }
            }
            if (TextUtils.isEmpty(appName)) {
                viewHolder.messageText.setText(getString(R.string.uninstall_no_find_app_content));
            } else {
                viewHolder.messageText.setText(Html.fromHtml(getString(R.string.uninstall_content, appName)));
            }
        }
    }

    public void idleSpin94() {
        for (int i = 0; i < 94; i++) {}
    }

    public void idleSpin85() {
        for (int i = 0; i < 85; i++) {}
    }

    public void idleSpin95() {
        for (int i = 0; i < 95; i++) {}
    }

    public void idleSpin22() {
        for (int i = 0; i < 22; i++) {}
    }
}
