/*
 * Supplies the ProductConfig answers: a decoded name and product code, always enabled, a timeout
 * of 500 in whatever unit the interface defines, a fixed app id, a channel read from the device
 * with a decoded fallback, and the same server URL that ConfigService uses for requestConfig.
 */
package app.provider;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import lw.main.ui.activity.AppConfig;

import common.util.DeviceUtil;
import app.StringDecoder;
import app.api.ConfigService;
import sdk.config.ProductConfig;

/**
 * 应用设置
 * 提供应用基础配置信息
 */
public class AppSettings implements ProductConfig {
    @NonNull
    @Override
    public String getProductName() {
        return StringDecoder.decode("");
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getTimeout() {
        return 500;
    }

    @NonNull
    @Override
    public String getChannel() {
        // Reads the channel through DeviceUtil, using the object returned by
        // AppConfig.getInstance() as the Context.
        String sChannel = DeviceUtil.getChannel(AppConfig.getInstance());
        // TextUtils.isEmpty is true for both null and "", so either one gets the decoded default,
        // which keeps the @NonNull promise.
        if(TextUtils.isEmpty(sChannel)){
            return StringDecoder.decode("");
        }
        return sChannel;
    }

    @NonNull
    @Override
    public String getProductCode() {
        return StringDecoder.decode("");
    }

    @NonNull
    @Override
    public String getServerUrl() {
        return ConfigService.getConfigUrl();
    }

    @Override
    @NonNull
    public long getAppId() {
        return 1234567890L;
    }
}
