/*
 * ModuleConfig that registers nothing: getModules returns null, not a list, so callers must handle
 * null. Priority is 0, init does nothing, and auto init is on.
 */
package app.provider;

import android.content.Context;

import java.util.List;

import sdk.config.ModuleConfig;
import sdk.module.ModuleItem;

/**
 * 模块配置，不提供任何模块
 */
public class ModuleInitializer implements ModuleConfig {
    @Override
    public List<ModuleItem> getModules() {
        return null;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public boolean isAutoInit() {
        return true;
    }
}
