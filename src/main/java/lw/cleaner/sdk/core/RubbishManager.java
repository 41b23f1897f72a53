/*
 * One shared instance opens the clean pages. showRubbishActivity keeps the callback for the junk
 * page and starts it. The battery, CPU and speed entries open the clean-details page with a source
 * and the matching CleanTimePreferences key, so the page records the time that those checks read.
 * It also supplies a junk estimate for use before a scan.
 */
package lw.cleaner.sdk.core;

import android.content.Context;
import android.content.Intent;

import app.StringDecoder;
import lw.common.lib.util.RandomUtils;
import lw.main.ui.activity.JunkFileActivity;
import lw.main.ui.activity.WifiCleanDetailsActivity;
import lw.wifi.main.screen.RubbishPageParams;

/**
 * Opens the clean pages and gives the home card its junk estimate.
 */
public class RubbishManager {
    public static final String EXTRA_CLEAN_TIME_KEY = "clean_time_key";
    public static final RubbishManager instance = new RubbishManager();
    // The estimate shown before a scan, drawn once for the process.
    public final long rubbishRandomNum = RandomUtils.getRandom(100, 999) * 1024L * 1024L;
    // Told by the junk page as its scan and the page go; null when the opener wants nothing.
    public AnimationCallback animationCallback;

    public static RubbishManager getInstance() {
        return instance;
    }

    public long getRubbishRandomNum() {
        return rubbishRandomNum;
    }

    public void showRubbishActivity(Context context, RubbishPageParams params, AnimationCallback callback) {
        // Each call replaces the previous callback, and the singleton keeps it after the page
        // closes.
        animationCallback = callback;
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context should be an activity.
        context.startActivity(new Intent(context, JunkFileActivity.class));
    }

    public void showBatteryActivity(Context context, RubbishPageParams params, AnimationCallback callback) {
        showCleanDetails(context, StringDecoder.decode(""), CleanManager.CleanTimePreferences.KEY_BATTERY);
    }

    public void showCpuCoolActivity(Context context, RubbishPageParams params, AnimationCallback callback) {
        showCleanDetails(context, StringDecoder.decode(""), CleanManager.CleanTimePreferences.KEY_CPU);
    }

    public void showSpeedActivity(Context context, RubbishPageParams params, AnimationCallback callback) {
        showCleanDetails(context, StringDecoder.decode(""), CleanManager.CleanTimePreferences.KEY_MEMORY);
    }

    // The clean-details page picks its fragment by the source and stores the clean time under the key at its result.
    public void showCleanDetails(Context context, String source, String cleanTimeKey) {
        context.startActivity(new Intent(context, WifiCleanDetailsActivity.class)
                .putExtra(StringDecoder.decode(""), source)
                .putExtra(EXTRA_CLEAN_TIME_KEY, cleanTimeKey));
    }
}
