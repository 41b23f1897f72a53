/*
 * Meets AppInfoConfig by returning the literal empty string for name, label and version, which
 * satisfies @NonNull while giving no app details.
 */
package app.provider;

import androidx.annotation.NonNull;

import sdk.config.AppInfoConfig;

/**
 * 空应用信息
 * 提供默认的应用配置信息
 */
public class EmptyAppInfo implements AppInfoConfig {
    @NonNull
    @Override
    public String getAppName() {
        return "";
    }

    @NonNull
    @Override
    public String getAppLabel() {
        return "";
    }

    @NonNull
    @Override
    public String getAppVersion() {
        return "";
    }
}
