package sdk.config;

import base.module.ModuleEntry;

/**
 * Stand-in for the config SDK's RouterConfig, which app.provider implements; the SDK is not served.
 * Only the members the app implements.
 */
public interface RouterConfig {
    String getHost();

    String getScheme();

    Class<? extends ModuleEntry> getEntryClass();
}
