/*
 * Fixed FeatureConfig answers: enabled, with debug, logging and test mode off. There is no delay,
 * level or extra (null, which @Nullable allows), and the only supported type is 6.
 */
package app.provider;

import androidx.annotation.Nullable;

import sdk.config.FeatureConfig;

/**
 * 功能标识
 * 提供应用功能开关的配置
 */
public class FeatureFlags implements FeatureConfig {
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public boolean isLogEnabled() {
        return false;
    }

    @Override
    public boolean isTestMode() {
        return false;
    }

    @Nullable
    @Override
    public Long getDelay() {
        return null;
    }

    @Nullable
    @Override
    public Integer getLevel() {
        return null;
    }

    @Override
    public int[] getSupportedTypes() {
        // A new array is built on each call, so a caller that changes it does not affect later
        // calls.
        return new int[]{6};
    }

    @Nullable
    @Override
    public String getExtra() {
        return null;
    }
}
