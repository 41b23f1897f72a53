package sdk.config;

/**
 * Stand-in for the config SDK's PathConfig, which app.provider implements; the SDK is not served.
 * Only the members the app implements.
 */
public interface PathConfig {
    String getName();

    String getVersion();

    String getApiUrl();
}
