package lw.cleaner.sdk.core;

import android.annotation.SuppressLint;
import android.content.Context;

import app.StringDecoder;
import app.device.SharedPrefs;

/**
 * The cleaning engine's entry: what was cleaned lately.
 */
@SuppressLint("StaticFieldLeak")
public class CleanManager {
    public static volatile CleanManager instance;
    public final Context context;
    public final CleanTimePreferences cleanTimePreferences;

    private CleanManager(Context context) {
        this.context = context.getApplicationContext();
        this.cleanTimePreferences = new CleanTimePreferences(this.context);
    }

    public static CleanManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CleanManager.class) {
                if (instance == null) {
                    instance = new CleanManager(context);
                }
            }
        }
        return instance;
    }

    public CleanTimePreferences getCleanTimePreferences() {
        return cleanTimePreferences;
    }

    /**
     * An item is at its best while its last clean, stored as a time, is recent.
     */
    public static class CleanTimePreferences {
        public static final String KEY_RUBBISH = StringDecoder.decode("");
        public static final String KEY_MEMORY = StringDecoder.decode("");
        public static final String KEY_BATTERY = StringDecoder.decode("");
        public static final String KEY_CPU = StringDecoder.decode("");
        public final Context context;

        public CleanTimePreferences(Context context) {
            this.context = context;
        }

        public boolean isBestRubbish() {
            return SharedPrefs.isRecent(context, KEY_RUBBISH);
        }

        public boolean isBestMemory() {
            return SharedPrefs.isRecent(context, KEY_MEMORY);
        }

        public boolean isBestBattery() {
            return SharedPrefs.isRecent(context, KEY_BATTERY);
        }

        public boolean isBestCpu() {
            return SharedPrefs.isRecent(context, KEY_CPU);
        }
    }
}
