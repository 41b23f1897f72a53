/*
 * Keeps one app-wide CleanDataLoader whose per-category file lists feed the clean pages.
 * loadCleanFileData starts a scan, getCleanGroup turns the category's last result into a fresh
 * group sectioned by file age, and cleanSelected deletes chosen files from that same list and
 * records the clean time. CleanTimePreferences reads the recorded times. Both reading methods find
 * nothing for a category until the loader has filled its list.
 */
package lw.cleaner.sdk.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.format.DateUtils;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import app.device.SharedPrefs;
import com.app.frame.base.CleanDataLoader;
import com.app.frame.base.CleanGroup;
import com.app.frame.base.JunkFileInfo;
import lw.main.ui.activity.AppConfig;

/**
 * The cleaning engine's entry: what was cleaned lately, the junk files of each category.
 */
@SuppressLint("StaticFieldLeak")
public class CleanManager {
    /**
     * volatile lets double-checked locking hand other threads only a fully built instance.
     */
    public static volatile CleanManager instance;
    public final Context context;
    public final CleanTimePreferences cleanTimePreferences;
    public final CleanDataLoader dataLoader = new CleanDataLoader();

    private CleanManager(Context context) {
        // The application context keeps the singleton from holding an activity.
        this.context = context.getApplicationContext();
        this.cleanTimePreferences = new CleanTimePreferences(this.context);
    }

    public static CleanManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CleanManager.class) {
                if (instance == null) {
                    // Only the first call's context is used; later calls ignore theirs.
                    instance = new CleanManager(context);
                }
            }
        }
        return instance;
    }

    public static CleanManager getInstance() {
        return getInstance(AppConfig.getContext());
    }

    public CleanTimePreferences getCleanTimePreferences() {
        return cleanTimePreferences;
    }

    public void loadCleanFileData(int category, CleanDataLoader.FileObserver observer) {
        dataLoader.load(category, observer);
    }

    /**
     * The category's files from its last scan, in sections by age (1 this week, 2 this month,
     * 3 older); a filter type other than 0 keeps that section only.
     */
    public CleanGroup getCleanGroup(int category, int filterType) {
        CleanGroup group = new CleanGroup();
        List<JunkFileInfo> infos = dataLoader.fileInfos.get(category);
        if (infos == null) {
            return group;
        }
        // The clock is read once, so every file is aged against the same moment.
        long now = System.currentTimeMillis();
        for (JunkFileInfo info : infos) {
            int age = ageOf(info, now);
            if (filterType == 0 || filterType == age) {
                // Adds the file to its age section and to the group's totals, counting its size as
                // chosen if the file is selected now.
                group.add(age, info);
            }
        }
        return group;
    }

    // 1 this week, 2 this month, 3 older.
    private static int ageOf(JunkFileInfo info, long now) {
        // Integer division floors: 6.9 days gives 6 and section 1, exactly 7 gives section 2, and
        // 30 gives section 3; a future time gives negative days and section 1.
        long days = (now - info.getTime()) / DateUtils.DAY_IN_MILLIS;
        return days < 7 ? 1 : days < 30 ? 2 : 3;
    }

    // Deletes the chosen files of the category that the filter shows and notes the time of the clean.
    public void cleanSelected(int category, int filterType) {
        // The loader's own list is changed in place, so later groups no longer see deleted files,
        // and files whose delete fails stay in it.
        List<JunkFileInfo> infos = dataLoader.fileInfos.get(category);
        if (infos == null) {
            return;
        }
        long now = System.currentTimeMillis();
        Iterator<JunkFileInfo> iterator = infos.iterator();
        while (iterator.hasNext()) {
            JunkFileInfo info = iterator.next();
            // This is the same test as in getCleanGroup, so only files the current filter shows
            // are touched.
            boolean shown = filterType == 0 || filterType == ageOf(info, now);
            if (info.isSelect() && shown && new File(info.getPath()).delete()) {
                iterator.remove();
            }
        }
        // The time is stored whether or not any file was deleted.
        SharedPrefs.putLong(context, CleanTimePreferences.KEY_RUBBISH, System.currentTimeMillis());
    }

    /**
     * An item is at its best while its last clean, stored as a time, is recent.
     */
    public static class CleanTimePreferences {
        public static final String KEY_RUBBISH = "clean_time_rubbish";
        public static final String KEY_MEMORY = "clean_time_memory";
        public static final String KEY_BATTERY = "clean_time_battery";
        public static final String KEY_CPU = "clean_time_cpu";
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
