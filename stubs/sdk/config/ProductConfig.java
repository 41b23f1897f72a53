package sdk.config;

/**
 * Stand-in for the config SDK's ProductConfig, which app.provider implements; the SDK is not served.
 * Only the members the app implements.
 */
public interface ProductConfig {
    String getProductName();

    boolean isEnabled();

    int getTimeout();

    String getChannel();

    String getProductCode();

    String getServerUrl();

    long getAppId();
}
