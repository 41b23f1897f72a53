package app.clean;

import android.content.Context;
import android.content.Intent;

import app.StringDecoder;
import app.device.Logger;
import app.device.SharedPrefs;

import lw.main.ui.activity.WifiCleanDetailsActivity;
import lw.cleaner.sdk.core.CleanManager;
import lw.common.lib.util.RandomUtils;
import lw.main.ui.activity.AppConfig;
import client.core.base.ui.CleanPageActivity;

import app.device.ActivityStack;

import java.util.ArrayList;
import java.util.List;

/**
 * Decides which clean page to launch and starts it.
 */
public class CleanScheduler {

    /** Used for the delayed check posted by {@link #scheduleDelayed}. */
    public static final int TYPE_TIMED_CLEAN = 11001;

    /** Used by the interval check in {@link #checkAutoClean}. */
    public static final int TYPE_INTERVAL_CLEAN = 11002;

    public static final long ONE_MINUTE_MILLIS = 60 * 1000L;
    public static final long ONE_HOUR_MILLIS = 60 * ONE_MINUTE_MILLIS;

    public static CleanScheduler instance;

    /**
     * Indexes of the clean items:
     * 0 rubbish, 1 memory, 2 battery, 3-5 depend on network availability.
     */
    public static final int[] ITEM_INDEXES = {0, 1, 2, 3, 4, 5};

    public static CleanScheduler getInstance() {
        if (instance == null) {
            instance = new CleanScheduler();
        }
        return instance;
    }

    /**
     * Collects every clean item that is not already in its best state,
     * then picks one at random.
     *
     * @return an item index from ITEM_INDEXES, or -1 if none are available.
     */
    private int pickCleanItem(Context context) {
        boolean bestRubbish = CleanManager.getInstance(context).getCleanTimePreferences().isBestRubbish();
        boolean bestMemory = CleanManager.getInstance(context).getCleanTimePreferences().isBestMemory();
        boolean bestBattery = CleanManager.getInstance(context).getCleanTimePreferences().isBestBattery();
        boolean bestNetwork = SharedPrefs.getBoolean(context, StringDecoder.decode(""));
        boolean bestWifi = SharedPrefs.getBoolean(context, StringDecoder.decode(""));

        List<Integer> candidates = new ArrayList<>();

        // rubbish
        if (!bestRubbish) {
            candidates.add(ITEM_INDEXES[0]);
        }

        if (!bestMemory) {
            candidates.add(ITEM_INDEXES[1]);
        }

        // battery
        if (!bestBattery) {
            candidates.add(ITEM_INDEXES[2]);
        }

        // network data
        if (!bestNetwork && WifiHelper.getInstance(context).isWifiNetworkAvailable(context)) {
            candidates.add(ITEM_INDEXES[3]);
        }

        if (WifiHelper.getInstance(context).isWifiNetworkAvailable(context)) {
            candidates.add(ITEM_INDEXES[4]);
        }

        // wifi
        if (!bestWifi && WifiHelper.getInstance(context).isWifiNetworkAvailable(context)) {
            candidates.add(ITEM_INDEXES[5]);
        }

        int size = candidates.size();
        if (size == 0) {
            return -1;
        } else if (size == 1) {
            return candidates.get(0);
        }

        int randomIndex = RandomUtils.getRandom(0, size - 1);
        Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + randomIndex + StringDecoder.decode("") + size);
        return candidates.get(randomIndex);
    }

    /**
     * Interval check: fires a clean page only if an hour has passed since the
     * last clean and cleaning is not disabled.
     */
    public void checkAutoClean(Context context) {
        long now = System.currentTimeMillis();
        long lastCleanTime = SharedPrefs.getLong(context, StringDecoder.decode(""), 0L);
        Logger.d(StringDecoder.decode(""),
                StringDecoder.decode("") + now + StringDecoder.decode("") + lastCleanTime);

        if (now - lastCleanTime >= ONE_HOUR_MILLIS) {
            if (!SharedPrefs.isCleanDisabled(context)) {
                getInstance().triggerClean(context, TYPE_INTERVAL_CLEAN);
            }
        }
    }

    /**
     * Posts a delayed TYPE_TIMED_CLEAN message to the application handler.
     */
    public void scheduleDelayed(long delayMs) {
        AppConfig.getInstance().handler.sendEmptyMessageDelayed(TYPE_TIMED_CLEAN, delayMs);
    }

    /**
     * Re-decides which item to clean and, if gate conditions allow, launches
     * the matching clean page.
     *
     * @param type see TYPE_TIMED_CLEAN / TYPE_INTERVAL_CLEAN
     */
    public void triggerClean(Context context, int type) {
        int item = pickCleanItem(context);
        if (item == -1) {
            return;
        }

        // A timed clean only proceeds while the application allows it.
        if (type == TYPE_TIMED_CLEAN && !AppConfig.getInstance().isCleanAllowed()) {
            return;
        }

        startCleanPage(context, item);
    }

    /**
     * Launches the clean page for the chosen item ({@link CleanPageActivity}).
     */
    private void startCleanPage(Context context, int item) {
        Logger.d(StringDecoder.decode(""), StringDecoder.decode(""));

        if (ActivityStack.isAlive(WifiCleanDetailsActivity.class)) {
            Logger.d(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        if (SharedPrefs.isCleanDisabled(context)) {
            return;
        }

        try {
            Intent intent = new Intent(AppConfig.getInstance(), CleanPageActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringDecoder.decode(""), item);
            AppConfig.getInstance().startActivity(intent);
        } catch (Exception e) {
            Logger.e(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
    }
}
