package sdk.config;

/**
 * Stand-in for the config SDK's ChannelConfig, which app.provider implements; the SDK is not served.
 * Only the members the app implements.
 */
public interface ChannelConfig {
    String getChannelId();
}
