/*
 * Reports a single decoded channel id through ChannelConfig.
 */
package app.provider;

import androidx.annotation.NonNull;

import app.StringDecoder;
import sdk.config.ChannelConfig;

/**
 * 渠道设置
 * 提供应用渠道信息
 */
public class ChannelSettings implements ChannelConfig {
    @NonNull
    @Override
    public String getChannelId() {
        return StringDecoder.decode("");
    }
}
