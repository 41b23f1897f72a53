/*
 * A frame that loads and shows one banner for the activity and slot set by init, passing the ad
 * SDK's events on to a BannerAd listener. Both init and setListener must come before start. The
 * loading flag is set by start and cleared on ready, on error and by destroy. When the ad is
 * ready, the listener hears onLoaded before the SDK is asked to show the ad.
 */
package com.app.frame.base;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ads.core.platform.client.api.AdEvents;
import com.ads.core.platform.client.api.AdSdk;

/**
 * Holds the banner of one slot: start() loads it through the ad SDK and tells the listener.
 */
public class AdContainerView extends FrameLayout {
    private Activity activity;
    private String slot;
    private BannerAd.ADListener listener;
    private boolean loading;

    public AdContainerView(Context context) {
        super(context);
    }

    public AdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Activity activity, String slot) {
        this.activity = activity;
        this.slot = slot;
    }

    public void setListener(BannerAd.ADListener listener) {
        this.listener = listener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void start() {
        // A null activity, as before init, a finishing activity, or a load already running makes
        // start return at once; the dropped call is not queued.
        if (activity == null || activity.isFinishing() || loading) {
            return;
        }
        loading = true;
        AdSdk.SplashAd.load(activity, slot, new AdEvents.BannerEventListener() {
            @Override
            public void onReady() {
                loading = false;
                listener.onLoaded();
                // Showing happens only after the flag is cleared and the listener told, so a start
                // made from onLoaded begins a new load.
                AdSdk.SplashAd.show(activity, slot);
            }

            @Override
            public void onAdRequested() {
            }

            @Override
            public void onAdClicked() {
                listener.onClick();
            }

            @Override
            public void onAdDismiss() {
                // A dismiss and a skip both reach the listener as onClose, so it cannot tell them
                // apart.
                listener.onClose();
            }

            @Override
            public void onAdShow() {
                listener.onAdShow();
            }

            @Override
            public void onAdSkip() {
                listener.onClose();
            }

            @Override
            public void onError(int code, String msg) {
                loading = false;
                listener.onError(code, msg);
            }
        });
    }

    public void destroy(Activity activity) {
        // Clearing the flag lets a later start load again even while an earlier load is still
        // pending.
        loading = false;
        removeAllViews();
    }
}
