/*
 * Keeps the app's settings in one private preferences file named by NAME. Every getter goes
 * through read, which takes the value from the full map and falls back to the caller's default.
 * Writes use apply, so they reach memory at once and reach disk in the background. The last four
 * methods read switches stored under the remote configuration keys. isRecent compares a stored
 * time stamp with the clock.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;

import app.StringDecoder;

/**
 * The app's one SharedPreferences store. A value stored under a key with another type reads as
 * the default.
 */
public class SharedPrefs {
    public static final String NAME = "settings";
    /**
     * One hour in milliseconds: 60 * 60 * 1000 = 3,600,000.
     */
    public static final long RECENT_MILLIS = 60 * 60 * 1000L;
    // Written by DataReporter from the remote switches and configuration.
    public static final String KEY_DISABLE_ALL = StringDecoder.decode("");
    public static final String KEY_DISABLE_INAPP = StringDecoder.decode("");
    public static final String KEY_DISABLE_OUTAPP = StringDecoder.decode("");
    public static final String KEY_AUTO_ACCELERATE = StringDecoder.decode("");

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static Object read(Context context, String key, Object def) {
        // Reading from getAll rather than a typed getter means a key stored with another type can
        // never throw a ClassCastException here.
        Object value = prefs(context).getAll().get(key);
        // A stored number takes the default's type: a long 5 read with an int default gives the
        // Integer 5, and an int read with a long default gives a Long.
        if (value instanceof Number && def instanceof Integer) return ((Number) value).intValue();
        if (value instanceof Number && def instanceof Long) return ((Number) value).longValue();
        // Otherwise the value's class must equal the default's class exactly. The getters here
        // never pass a null default, so read always returns the default's class and their casts
        // hold.
        return value != null && value.getClass() == def.getClass() ? value : def;
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return (Boolean) read(context, key, def);
    }

    public static int getInt(Context context, String key, int def) {
        return (Integer) read(context, key, def);
    }

    public static long getLong(Context context, String key, long def) {
        return (Long) read(context, key, def);
    }

    public static String getStringOrEmpty(Context context, String key) {
        return (String) read(context, key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    // The remote configuration sends its switches as 0 or 1.
    public static void putBoolean(Context context, String key, int value) {
        putBoolean(context, key, value != 0);
    }

    public static void putInt(Context context, String key, long value) {
        // The cast cuts the long to an int: 5,000,000,000 is stored as 705,032,704.
        prefs(context).edit().putInt(key, (int) value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void removeKey(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    // True when the time stored under the key is less than an hour ago.
    public static boolean isRecent(Context context, String key) {
        // A missing key reads as 0, so the difference is the whole current time and the result is
        // false; a stored time in the future gives a negative difference and true.
        return System.currentTimeMillis() - getLong(context, key, 0L) < RECENT_MILLIS;
    }

    public static boolean isFeatureOneEnabled(Context context) {
        return getBoolean(context, KEY_DISABLE_ALL);
    }

    public static boolean isGlobalSwitchOn(Context context) {
        // This is the only switch that is negated, so a missing key means on here, while the other
        // three read a missing key as false.
        return !getBoolean(context, KEY_DISABLE_INAPP);
    }

    public static boolean isCleanDisabled(Context context) {
        return getBoolean(context, KEY_DISABLE_OUTAPP);
    }

    public static boolean isAutoSwitchOn(Context context) {
        return getBoolean(context, KEY_AUTO_ACCELERATE);
    }
}
