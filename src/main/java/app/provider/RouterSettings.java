/*
 * RouterConfig with a decoded host and scheme. getEntryClass returns null, as its @Nullable mark
 * allows, so callers must work without an entry class.
 */
package app.provider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.module.ModuleEntry;

import app.StringDecoder;
import sdk.config.RouterConfig;

/**
 * 路由设置
 * 提供应用路由配置
 */
public class RouterSettings implements RouterConfig {
    @NonNull
    @Override
    public String getHost() {
        return StringDecoder.decode("");
    }

    @NonNull
    @Override
    public String getScheme() {
        return StringDecoder.decode("");
    }

    @Nullable
    @Override
    public Class<? extends ModuleEntry> getEntryClass(){
        return null;
    }
}
