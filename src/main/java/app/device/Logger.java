/*
 * Sends the app's log lines to the platform log. Methods that take a tag use it, and the others
 * use Logger as the tag. A null single message is written as the text null instead of failing.
 */
package app.device;

import android.text.TextUtils;
import android.util.Log;

/**
 * The app's log, over {@link Log}.
 */
public class Logger {
    public static final String TAG = "Logger";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, Object... msgs) {
        Log.d(tag, join(msgs));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logErrorTagged(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logInfoTagged(String tag, Object... msgs) {
        Log.i(tag, join(msgs));
    }

    public static void logVerboseTagged(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    // Logs only a message that has text.
    public static void logIfNotEmpty(String msg) {
        logIfNotEmptyTagged(TAG, msg);
    }

    /**
     * Both null and empty messages are skipped.
     */
    public static void logIfNotEmptyTagged(String tag, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Log.d(tag, msg);
        }
    }

    /**
     * Appends each piece through String.valueOf with no separator, so 12, " ", "home" gives "12
     * home", and a null piece adds the text null.
     */
    private static String join(Object[] msgs) {
        StringBuilder builder = new StringBuilder();
        for (Object msg : msgs) {
            builder.append(msg);
        }
        return builder.toString();
    }
}
