/*
 * Loads banner ads into a given container for the install or uninstall slot through one
 * BannerAdLoader. It turns the loader's listener calls into calls on the Callback: onLoadResult
 * becomes onResult, while onClick and onClose pass straight through. logEvent writes an event to
 * the log under the class tag.
 */
package f.app.core.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import app.core.common.ads.BannerAdLoader;
import app.device.Logger;

/**
 * The ads of the install and uninstall popup.
 */
public class AdHelper {
    public static final String TAG = AdHelper.class.getSimpleName();
    public static final String INSTALL_SLOT = "install";
    public static final String UNINSTALL_SLOT = "uninstall";
    /**
     * One loader per helper serves both slots.
     */
    public final BannerAdLoader loader = new BannerAdLoader();

    public interface Callback {
        void onResult(boolean success);

        void onClick();

        void onClose();
    }

    public static void logEvent(Context context, String event) {
        Logger.logInfoTagged(TAG, event);
    }

    public void loadInstallAd(Activity activity, ViewGroup container, int width, Callback callback) {
        load(activity, container, INSTALL_SLOT, width, callback);
    }

    public void loadUninstallAd(Activity activity, ViewGroup container, int width, Callback callback) {
        load(activity, container, UNINSTALL_SLOT, width, callback);
    }

    private void load(Activity activity, ViewGroup container, String slot, int width, Callback callback) {
        // The callback is called without a null check, so it must not be null.
        loader.load(activity, container, slot, width, new BannerAdLoader.Listener() {
            @Override
            public void onClose() {
                callback.onClose();
            }

            @Override
            public void onLoadResult(boolean success) {
                callback.onResult(success);
            }

            @Override
            public void onClick() {
                callback.onClick();
            }
        });
    }
}
