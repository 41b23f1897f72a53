package com.ads.core.platform.client.api;

/**
 * Stand-in for the ad SDK's event listeners (the ad service is not rebuilt): the callbacks that
 * the app's ad layer implements. The stand-in AdSdk only ever calls onError.
 */
public final class AdEvents {

    public interface BannerEventListener {
        void onReady();

        void onAdRequested();

        void onAdClicked();

        void onAdDismiss();

        void onAdShow();

        void onAdSkip();

        void onError(int code, String msg);
    }

    public interface InterstitialEventListener {
        void onReady();

        void onAdClicked();

        void onAdDismiss();

        void onAdShow();

        void onAdSkip();

        void onError(int code, String msg);

        void onLoaded();
    }
}
