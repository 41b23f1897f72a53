/*
 * Puts a fresh AdContainerView into the given container, as wide as the width in dp and as tall as
 * its content, and asks AdManager to fill it for the slot. The ad callbacks reach the caller's
 * listener: loaded and error become a true or false load result, clicks and closes pass straight
 * through, and a show is ignored.
 */
package app.core.common.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.app.frame.base.AdContainerView;
import com.app.frame.base.BannerAd;

import app.device.AdManager;
import app.device.DisplayUtils;
import app.device.Logger;

/**
 * Loads the banner of a slot into a container, at the given width in dp.
 */
public class BannerAdLoader {
    public static final String TAG = BannerAdLoader.class.getSimpleName();

    public interface Listener {
        void onClose();

        void onLoadResult(boolean success);

        void onClick();
    }

    public void load(Activity activity, ViewGroup container, String slot, float width, Listener listener) {
        AdContainerView adView = new AdContainerView(activity);
        // Removing the old views first leaves the container holding only this load's ad view.
        container.removeAllViews();
        container.addView(adView, new ViewGroup.LayoutParams(DisplayUtils.dp2px(activity, width), ViewGroup.LayoutParams.WRAP_CONTENT));
        AdManager.getInstance().startBanner(adView, activity, slot, new BannerAd.ADListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onClick() {
                // The listener is called with no null check, so callers must always pass one.
                listener.onClick();
            }

            @Override
            public void onClose() {
                listener.onClose();
            }

            @Override
            public void onError(int code, String msg) {
                Logger.logErrorTagged(TAG, code + " " + msg);
                listener.onLoadResult(false);
            }

            @Override
            public void onLoaded() {
                listener.onLoadResult(true);
            }
        });
    }
}
