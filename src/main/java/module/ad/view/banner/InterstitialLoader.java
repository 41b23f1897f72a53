/*
 * Keeps one shared loader holding the current activity, slot and listener. init must come first,
 * since load with no activity or a finishing one fails at once. load asks the SDK only once at a
 * time, and its events drive the flags: onReady shows the ad if a listener waits, onAdDismiss
 * closes the listener and may reload, and onError reports fail. setListener either shows a loaded
 * ad or starts a load, and destroy drops the SDK ad and resets the state.
 */
package module.ad.view.banner;

import android.app.Activity;

import com.ads.core.platform.client.api.AdEvents;
import com.ads.core.platform.client.api.AdSdk;

import app.device.Logger;

/**
 * Loads the interstitial of a slot through the ad SDK; setListener shows it to the listener,
 * or tells it fail when there is none.
 */
public class InterstitialLoader {
    public static final String TAG = InterstitialLoader.class.getSimpleName();
    private static InterstitialLoader instance;
    private Activity activity;
    private boolean reload;
    private String slot;
    private boolean loading;
    private boolean loaded;
    private InterstitialAdListener listener;

    public interface InterstitialAdListener {
        void show();

        void close();

        void fail(int code, String msg);
    }

    public static synchronized InterstitialLoader getInstance() {
        if (instance == null) {
            instance = new InterstitialLoader();
        }
        return instance;
    }

    // reload: load the next ad once one is closed
    public void init(Activity activity, boolean reload) {
        this.activity = activity;
        this.reload = reload;
    }

    public void load(String slot) {
        // The slot is kept even when the load fails below, so isLoaded and later loads still use
        // it.
        this.slot = slot;
        if (activity == null || activity.isFinishing()) {
            fail(Integer.MIN_VALUE, TAG);
            return;
        }
        // A second call during a load is dropped; a listener set meanwhile is served by the first
        // load's onReady.
        if (loading) {
            return;
        }
        loading = true;
        AdSdk.InterstitialAd.load(activity, slot, new AdEvents.InterstitialEventListener() {
            @Override
            public void onReady() {
                loading = false;
                loaded = true;
                if (listener != null) {
                    showAd();
                }
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdDismiss() {
                loaded = false;
                if (listener != null) {
                    listener.close();
                    listener = null;
                }
                // With reload on, the next ad for the same slot starts loading as soon as this one
                // is closed.
                if (reload) {
                    load(slot);
                }
            }

            @Override
            public void onAdShow() {
                if (listener != null) {
                    listener.show();
                }
            }

            @Override
            public void onAdSkip() {
            }

            @Override
            public void onError(int code, String msg) {
                loading = false;
                loaded = false;
                fail(code, msg);
            }

            @Override
            public void onLoaded() {
            }
        });
    }

    public boolean isLoaded() {
        // Needs the loader's own flag, an activity and the SDK's answer together, so it is false
        // after destroy.
        return loaded && activity != null && AdSdk.InterstitialAd.isLoaded(activity, slot);
    }

    // Shows the loaded ad to the listener, or loads one first; the listener hears fail when there is none
    public void setListener(InterstitialAdListener listener, String channel) {
        Logger.logInfoTagged(TAG, channel);
        this.listener = listener;
        if (isLoaded()) {
            showAd();
        } else {
            // If a load is already under way, this returns at once and the listener waits for
            // onReady.
            load(slot);
        }
    }

    private void showAd() {
        if (!AdSdk.InterstitialAd.show(activity, slot)) {
            // A refused show clears loaded and fails with Integer.MIN_VALUE, so the next
            // setListener loads again.
            loaded = false;
            fail(Integer.MIN_VALUE, TAG);
        }
    }

    private void fail(int code, String msg) {
        Logger.logErrorTagged(TAG, code + " " + msg);
        if (listener != null) {
            // The listener is cleared before it is called, so each listener hears fail at most
            // once, and a listener set from inside fail is kept.
            InterstitialAdListener failed = listener;
            listener = null;
            failed.fail(code, msg);
        }
    }

    public void destroy() {
        if (activity != null) {
            AdSdk.InterstitialAd.destroy(activity, slot);
        }
        activity = null;
        listener = null;
        loading = false;
        loaded = false;
    }
}
