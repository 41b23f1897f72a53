/*
 * Each method reads the app's channel from DeviceUtil and compares it with one fixed decoded name.
 * Nothing is cached, so every call reads the channel again. Calling equals on the constant means a
 * null channel gives false instead of throwing.
 */
package app.device;

import android.content.Context;

import app.StringDecoder;
import common.util.DeviceUtil;

public class ChannelChecker {

    public static boolean isChannelOne(Context context) {
        String channel = DeviceUtil.getChannel(context);
        return StringDecoder.decode("").equals(channel);
    }

    public static boolean isChannelTwo(Context context) {
        String channel = DeviceUtil.getChannel(context);
        return StringDecoder.decode("").equals(channel);
    }

    public static boolean isChannelThree(Context context) {
        String channel = DeviceUtil.getChannel(context);
        return StringDecoder.decode("").equals(channel);
    }

    public static boolean isChannelFour(Context context) {
        String channel = DeviceUtil.getChannel(context);
        return StringDecoder.decode("").equals(channel);
    }

    public static boolean isChannelFive(Context context) {
        String channel = DeviceUtil.getChannel(context);
        return StringDecoder.decode("").equals(channel);
    }
}
