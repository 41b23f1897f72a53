/*
 * Stores per-source clean page data in SharedPrefs under keys built by prefixing the source, so
 * each source has its own entry time and flag.
 */
package f.n.a.g;

import android.content.Context;

import app.device.SharedPrefs;
import lw.main.ui.activity.AppConfig;

/**
 * Per clean source: when its page was last entered, and its flag, kept in SharedPrefs.
 */
public class CleanStatsManager {
    public static final CleanStatsManager instance = new CleanStatsManager();

    public static CleanStatsManager getInstance() {
        return instance;
    }

    private static Context context() {
        return AppConfig.getContext();
    }

    public void recordEntry(String source) {
        // The time is in epoch milliseconds; source "x" gives key "clean_entry_x", which is
        // overwritten on each entry.
        SharedPrefs.putLong(context(), "clean_entry_" + source, System.currentTimeMillis());
    }

    public boolean hasFlag(String source) {
        return SharedPrefs.getBoolean(context(), "clean_flag_" + source);
    }

    public void setFlag(boolean flag, String source) {
        SharedPrefs.putBoolean(context(), "clean_flag_" + source, flag);
    }
}
