package sdk.config;

/**
 * Stand-in for the config SDK's FeatureConfig, which app.provider implements; the SDK is not served.
 * Only the members the app implements.
 */
public interface FeatureConfig {
    boolean isEnabled();

    boolean isDebug();

    boolean isLogEnabled();

    boolean isTestMode();

    Long getDelay();

    Integer getLevel();

    int[] getSupportedTypes();

    String getExtra();
}
