package sdk.config;

import android.content.Context;

import java.util.List;

import sdk.module.ModuleItem;

/**
 * Stand-in for the config SDK's ModuleConfig, which app.provider implements; the SDK is not served.
 * Only the members the app implements.
 */
public interface ModuleConfig {
    List<ModuleItem> getModules();

    int getPriority();

    void init(Context context);

    boolean isAutoInit();
}
