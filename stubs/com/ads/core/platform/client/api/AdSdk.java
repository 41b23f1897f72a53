package com.ads.core.platform.client.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK (the ad service is not rebuilt): there is never an ad. Every load
 * answers "no ad" through its listener's onError on the main thread, nothing is ever loaded,
 * show returns false, preload and destroy do nothing.
 */
public final class AdSdk {
    public static final int ERROR_NO_AD = 1;
    public static final String MESSAGE_NO_AD = "no ad";

    public static final class SplashAd {
        public static void load(Activity activity, String slot, AdEvents.BannerEventListener listener) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(ERROR_NO_AD, MESSAGE_NO_AD));
        }

        public static void preload(Activity activity, String slot) {
        }

        public static boolean isLoaded(Activity activity, String slot) {
            return false;
        }

        public static boolean show(Activity activity, String slot) {
            return false;
        }
    }

    public static final class InterstitialAd {
        public static void load(Activity activity, String slot, AdEvents.InterstitialEventListener listener) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(ERROR_NO_AD, MESSAGE_NO_AD));
        }

        public static boolean isLoaded(Activity activity, String slot) {
            return false;
        }

        public static boolean show(Activity activity, String slot) {
            return false;
        }

        public static void destroy(Activity activity, String slot) {
        }
    }
}
