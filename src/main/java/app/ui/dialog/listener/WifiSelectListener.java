package app.ui.dialog.listener;

import app.model.IconItem;

/**
 * WIFI 选择监听
 */
public interface WifiSelectListener {
    /**
     * 返回选择的 WIFI
     *
     * @param wifiInfo
     */
    void onWifiSelected(IconItem wifiInfo);
}
