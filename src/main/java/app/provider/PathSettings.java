/*
 * PathConfig with a decoded name and version. getApiUrl appends a decoded path to
 * ConfigService.getBaseUrl, so it follows the same host as requestInfo and requestDetail.
 */
package app.provider;

import androidx.annotation.NonNull;

import app.api.ConfigService;
import app.StringDecoder;
import sdk.config.PathConfig;

/**
 * 路径设置
 * 提供应用URL路径配置
 */
public class PathSettings implements PathConfig {
    @NonNull
    @Override
    public String getName() {
        return StringDecoder.decode("");
    }
    @NonNull
    @Override
    public String getVersion() {
        return StringDecoder.decode("");
    }
    @Override
    public String getApiUrl() {
        return ConfigService.getBaseUrl() + StringDecoder.decode("");
    }
}
