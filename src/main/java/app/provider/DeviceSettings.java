/*
 * Answers DeviceConfig with fixed values. Edition, channel, sub channel, build tag and source are
 * decoded constants. Extra info, model, brand, manufacturer and system version are the literal
 * empty string, so no method here reads the actual device.
 */
package app.provider;

import androidx.annotation.NonNull;

import app.StringDecoder;
import org.jetbrains.annotations.NotNull;
import sdk.config.DeviceConfig;

/**
 * 设备设置
 */
public class DeviceSettings implements DeviceConfig {
    @NonNull
    @Override
    public String getEdition() {
        return StringDecoder.decode("");
    }

    @NonNull
    @Override
    public String getChannel() {
        // This channel is its own constant and does not depend on AppSettings.getChannel, which
        // reads DeviceUtil.
        return StringDecoder.decode("");
    }

    @NonNull
    @Override
    public String getSubChannel() {
        return StringDecoder.decode("");
    }

    @NonNull
    @Override
    public String getBuildTag() {
        return StringDecoder.decode("");
    }

    @NonNull
    @Override
    @NotNull
    public String getExtraInfo() {
        return "";
    }

    @NonNull
    @Override
    public String getModel() {
        return "";
    }

    @NonNull
    @Override
    public String getBrand() {
        return "";
    }

    @NonNull
    @Override
    public String getManufacturer() {
        return "";
    }

    @NonNull
    @Override
    public String getSystemVersion() {
        return "";
    }

    @NonNull
    @Override
    public String getSource() {
        return StringDecoder.decode("");
    }


}
