package lw.cleaner.sdk.core;

import android.content.Context;

import lw.common.lib.util.RandomUtils;
import lw.wifi.main.screen.RubbishPageParams;

/**
 * Opens the clean pages and gives the home card its junk estimate.
 */
public class RubbishManager {
    public static final RubbishManager instance = new RubbishManager();
    // The estimate shown before a scan, drawn once for the process.
    public final long rubbishRandomNum = RandomUtils.getRandom(100, 999) * 1024L * 1024L;

    public static RubbishManager getInstance() {
        return instance;
    }

    public long getRubbishRandomNum() {
        return rubbishRandomNum;
    }

    public void showRubbishActivity(Context context, RubbishPageParams params, AnimationCallback callback) {
    }
}
