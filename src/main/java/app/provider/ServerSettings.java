/*
 * ServerConfig whose environment and server name are decoded constants and whose report, backup
 * and extra URLs are the literal empty string. Only the server host depends on runtime state.
 */
package app.provider;

import androidx.annotation.NonNull;

import lw.main.ui.activity.AppConfig;

import app.StringDecoder;
import org.jetbrains.annotations.NotNull;
import sdk.config.ServerConfig;

/**
 * 服务器设置
 */
public class ServerSettings implements ServerConfig {
    @NonNull
    @Override
    @NotNull
    public String getReportUrl() {
        return "";
    }

    @NonNull
    @Override
    public String getEnvironment() {
        return StringDecoder.decode("");
    }

    @NonNull
    @Override
    public String getServerName() {
        return StringDecoder.decode("");
    }

    @NonNull
    @Override
    public String getBackupHost() {
        return "";
    }

    @NonNull
    @Override
    public String getServerHost() {
        // The host depends on the channel from AppConfig. When it equals the decoded constant, the
        // host is the literal empty string; otherwise it is the decoded host. Calling equals on
        // the constant means a null channel takes the second path instead of throwing.
        if (StringDecoder.decode("").equals( AppConfig.getInstance().getChannel())) {
            return "";
        }
        return StringDecoder.decode("");
    }

    @NonNull
    @Override
    @NotNull
    public String getExtraUrl() {
        return "";
    }
}
