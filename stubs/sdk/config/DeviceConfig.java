package sdk.config;

/**
 * Stand-in for the config SDK's DeviceConfig, which app.provider implements; the SDK is not served.
 * Only the members the app implements.
 */
public interface DeviceConfig {
    String getEdition();

    String getChannel();

    String getSubChannel();

    String getBuildTag();

    String getExtraInfo();

    String getModel();

    String getBrand();

    String getManufacturer();

    String getSystemVersion();

    String getSource();
}
