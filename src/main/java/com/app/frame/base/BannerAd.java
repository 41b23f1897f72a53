/*
 * Only a holder for the listener interface that banner loads report through.
 */
package com.app.frame.base;

public class BannerAd {

    public interface ADListener {
        void onAdShow();

        void onClick();

        void onClose();

        void onError(int code, String msg);

        void onLoaded();
    }
}
