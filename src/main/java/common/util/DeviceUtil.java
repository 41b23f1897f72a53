/*
 * Reads the app's distribution channel from its own manifest meta-data under CHANNEL_KEY.
 */
package common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.StringDecoder;

public class DeviceUtil {
    public static final String CHANNEL_KEY = StringDecoder.decode("");

    // The channel named in the manifest's meta-data, or null.
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // A missing key or a non-string value also gives null.
            return metaData == null ? null : metaData.getString(CHANNEL_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
