package sdk.config;

/**
 * Stand-in for the config SDK's AppInfoConfig, which app.provider implements; the SDK is not served.
 * Only the members the app implements.
 */
public interface AppInfoConfig {
    String getAppName();

    String getAppLabel();

    String getAppVersion();
}
