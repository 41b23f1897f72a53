package sdk.config;

/**
 * Stand-in for the config SDK's ServerConfig, which app.provider implements; the SDK is not served.
 * Only the members the app implements.
 */
public interface ServerConfig {
    String getReportUrl();

    String getEnvironment();

    String getServerName();

    String getBackupHost();

    String getServerHost();

    String getExtraUrl();
}
